/*
 * Feeds each value a flow emits into the ScanViewModel's uiStateFlow, using variant to choose how.
 * Variant 0 reads the value as a number and passes it as the third copy argument. Any other
 * variant reads it as a FiltersSelection and passes the total filter count as the second argument.
 * Both branches build a new ScanUiState from the current one with copy$default, store it through a
 * retry loop, and return Unit.
 */
package app.scan.ui;

import kotlin.Unit;

import app.flow.Collector;

import context.Continuation;

import me.daldelia.telnovel.data.network.model.entities.filter.FiltersSelection;

import me.daldelia.telnovel.modules.scans.ScanViewModel;

public final class ScanStateCollector implements Collector {
    /**
     * Fixed at construction; only 0 is checked, so every other value takes the filter branch.
     */
    public final int variant;
    public final ScanViewModel viewModel;

    public ScanStateCollector(ScanViewModel scanViewModel, int variant) {
        this.variant = variant;
        this.viewModel = scanViewModel;
    }

    @Override // app.flow.Collector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // Any Number is accepted and narrowed by intValue, so a Long above
                // Integer.MAX_VALUE keeps only its low 32 bits.
                int intValue = ((Number) obj).intValue();
                kotlinx.coroutines.flow.j_2 stateFlow = this.viewModel.uiStateFlow;
                Object current;
                // Retries the compare-and-set until the updated state is stored.
                while (!stateFlow.h(current = stateFlow.i(),
                        ScanUiState.copy$default((ScanUiState) current, 0, intValue, null, false, null, null, 61))) {
                }
                return Unit.INSTANCE;
            }
            default: {
                // The count is the two list sizes added together; for example, 2 channel filters
                // and 3 booking filters give 5.
                FiltersSelection selection = (FiltersSelection) obj;
                kotlinx.coroutines.flow.j_2 stateFlow = this.viewModel.uiStateFlow;
                Object current;
                // Each pass reads the state again and builds the copy from that value before
                // calling h, until h returns true.
                while (!stateFlow.h(current = stateFlow.i(),
                        ScanUiState.copy$default((ScanUiState) current,
                                selection.getChannelFilterList().size() + selection.getBookingFilterList().size(), 0, null,
                                false, null, null, 62))) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
