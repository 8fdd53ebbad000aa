/*
 * Declares the single call through which the Hilt component fills in a PickerActivity.
 */
package me.daldelia.telnovel.modules.dashboard.pickers;

public interface PickerActivity_GeneratedInjector {
  void injectPickerActivity(PickerActivity pickerActivity);
}
