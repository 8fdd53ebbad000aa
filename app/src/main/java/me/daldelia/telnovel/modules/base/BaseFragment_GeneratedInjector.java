/*
 * Entry point through which a component injects a BaseFragment's fields.
 */
package me.daldelia.telnovel.modules.base;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
