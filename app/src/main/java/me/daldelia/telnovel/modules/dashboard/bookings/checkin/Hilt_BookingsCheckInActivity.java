/*
 * Base for BookingsCheckInActivity, extending BaseCheckInActivity. Its constructor registers a
 * listener so that injection runs once a Context is available, going through the component's
 * BookingsCheckInActivity_GeneratedInjector.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.checkin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.checkin.BaseCheckInActivity;

public abstract class Hilt_BookingsCheckInActivity extends BaseCheckInActivity {
  private boolean injected = false;

  Hilt_BookingsCheckInActivity() {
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
    // The injected flag stops a second injection if inject is called again after the listener has
    // already run.
    if (!injected) {
      injected = true;
      ((BookingsCheckInActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBookingsCheckInActivity(UnsafeCasts.<BookingsCheckInActivity>unsafeCast(this));
    }
  }
}
