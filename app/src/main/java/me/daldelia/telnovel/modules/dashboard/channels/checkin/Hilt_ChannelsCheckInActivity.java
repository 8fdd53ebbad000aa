/*
 * Base for ChannelsCheckInActivity that injects its fields once a context becomes available. The
 * constructor registers a listener, and inject finds the component through the activity's holder
 * and calls injectChannelsCheckInActivity on it.
 */
package me.daldelia.telnovel.modules.dashboard.channels.checkin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.checkin.BaseCheckInActivity;

public abstract class Hilt_ChannelsCheckInActivity extends BaseCheckInActivity {
  private boolean injected = false;

  Hilt_ChannelsCheckInActivity() {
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
    // The flag keeps injection to one run, even if inject is reached again through another
    // callback or a direct call.
    if (!injected) {
      injected = true;
      ((ChannelsCheckInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<BaseCheckInActivity>unsafeCast(this)).generatedComponent()).injectChannelsCheckInActivity(UnsafeCasts.<ChannelsCheckInActivity>unsafeCast(this));
    }
  }
}
