/*
 * Copies each state emitted by filtersRepository.uiStateHolder into _uiState, suspending
 * throughout.
 */
package me.daldelia.telnovel.modules.scans

suspend fun ScanViewModel.collectUiState() {
    filtersRepository.uiStateHolder
        .collect {
            _uiState.value = it
        }
}
