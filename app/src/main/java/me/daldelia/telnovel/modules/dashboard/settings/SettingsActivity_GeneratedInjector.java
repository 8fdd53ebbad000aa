/*
 * Declares the single call through which the Hilt component fills in a SettingsActivity.
 */
package me.daldelia.telnovel.modules.dashboard.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
