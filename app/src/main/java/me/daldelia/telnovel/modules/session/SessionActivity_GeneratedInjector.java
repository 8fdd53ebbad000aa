/*
 * Declares the call through which Hilt_SessionActivity.inject gets a SessionActivity injected.
 */
package me.daldelia.telnovel.modules.session;

public interface SessionActivity_GeneratedInjector {
  void injectSessionActivity(SessionActivity sessionActivity);
}
