/*
 * Injects the activity's dependencies once a context becomes available: the constructor registers
 * a listener whose callback calls inject, and inject casts this object to reach its component and
 * has it fill the WelleVoCheckInActivity fields.
 */
package me.daldelia.telnovel.modules.dashboard.wellevo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.checkin.BaseCheckInActivity;

public abstract class Hilt_WelleVoCheckInActivity extends BaseCheckInActivity {
  private boolean injected = false;
  
  Hilt_WelleVoCheckInActivity() {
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
    // The flag turns repeat calls into no-ops, so injection runs at most once per instance.
    if (!injected) {
      injected = true;
      ((WelleVoCheckInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWelleVoCheckInActivity((WelleVoCheckInActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
