/*
 * Base for BookingsActivity. Its constructor registers a listener that requests injection once a
 * Context becomes available. The call goes through the activity's component, cast to
 * BookingsActivity_GeneratedInjector.
 */
package me.daldelia.telnovel.modules.dashboard.bookings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_BookingsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_BookingsActivity() {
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
    // The flag makes inject run only once, so a second call from the listener or from elsewhere
    // does nothing.
    if (!injected) {
      injected = true;
      ((BookingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBookingsActivity(UnsafeCasts.<BookingsActivity>unsafeCast(this));
    }
  }
}
