package me.daldelia.telnovel.modules.dashboard.wellevo;

/**
 * The activity component implements this, and Hilt_WelleVoCheckInActivity.inject casts to it.
 */
public interface WelleVoCheckInActivity_GeneratedInjector {
  void injectWelleVoCheckInActivity(WelleVoCheckInActivity welleVoCheckInActivity);
}
