/*
 * Callers pass a scanned code and get its result through a callback rather than a return value.
 */
package me.daldelia.telnovel.modules.dashboard.scans.strategy

import me.daldelia.telnovel.modules.dashboard.scans.data.ScanResultData

/**
 * Abstraction for processing scanned codes.
 */
interface IScanEngine {
    fun processScannedCode(code: String, onCompletion: (ScanResultData) -> Unit)
}
