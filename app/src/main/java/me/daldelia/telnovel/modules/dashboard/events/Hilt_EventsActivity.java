/*
 * Base for EventsActivity that injects its fields once the activity's context becomes available.
 * It finds the component through the holder cast and calls injectEventsActivity on it.
 */
package me.daldelia.telnovel.modules.dashboard.events;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_EventsActivity extends DaldeliaDashboardActivity {
  private boolean injected = false;

  Hilt_EventsActivity() {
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
    // The guard limits injection to a single run per activity instance, even if the listener fires
    // again or inject is called directly.
    if (!injected) {
      injected = true;
      ((EventsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<BaseActivity>unsafeCast(this)).generatedComponent()).injectEventsActivity(UnsafeCasts.<EventsActivity>unsafeCast(this));
    }
  }
}
