/*
 * Entry point through which a component injects a BaseActivity's fields.
 */
package me.daldelia.telnovel.modules.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
