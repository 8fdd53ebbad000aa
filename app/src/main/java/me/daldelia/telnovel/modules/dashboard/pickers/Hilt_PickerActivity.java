/*
 * Injects PickerActivity's dependencies once the activity has a context: the constructor registers
 * a context-available listener, and that listener calls inject, which asks the activity's Hilt
 * component for its PickerActivity injector.
 */
package me.daldelia.telnovel.modules.dashboard.pickers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_PickerActivity extends BaseActivity {
  /**
   * Set on the first inject call so that any later call does nothing.
   */
  private boolean injected = false;

  Hilt_PickerActivity() {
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
      // The flag is set before the injector runs, so a reentrant call during injection also
      // returns early.
      injected = true;
      ((PickerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPickerActivity((PickerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
