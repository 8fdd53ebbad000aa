/*
 * Names each outcome a scan can report through ScanResultData.resultType.
 */
package me.daldelia.telnovel.modules.dashboard.scans.data

enum class ScanResultType {
    SUCCESSFUL,
    NOT_VALID,
    ALREADY_SCANNED,
    ALREADY_REFUNDED,
    LIMITS_REACHED,
    VALID_FROM_NOT_REACHED,
    VALID_UNTIL_EXCEED
}
