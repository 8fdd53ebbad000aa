/*
 * Injects SettingsActivity's dependencies once a context is available. The constructor registers a
 * listener that calls inject, and inject casts the activity to reach its Hilt component, then
 * passes the activity to the component's SettingsActivity injector.
 */
package me.daldelia.telnovel.modules.dashboard.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_SettingsActivity extends BaseActivity {
  /**
   * False until the first inject call; after that, inject returns without doing anything.
   */
  private boolean injected = false;

  Hilt_SettingsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set ahead of the injector call, so a reentrant inject during injection returns early.
      injected = true;
      ((SettingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettingsActivity((SettingsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
