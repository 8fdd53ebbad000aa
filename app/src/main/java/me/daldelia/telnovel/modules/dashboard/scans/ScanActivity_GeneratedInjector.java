/*
 * Declares the single call through which the Hilt component fills in a ScanActivity.
 */
package me.daldelia.telnovel.modules.dashboard.scans;

public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
