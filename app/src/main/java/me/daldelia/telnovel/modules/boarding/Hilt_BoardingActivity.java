/*
 * Base class for BoardingActivity that injects its fields as soon as a context becomes available.
 * The constructor registers a listener, and that listener calls inject(). inject() looks up the
 * activity's component and passes the activity to injectBoardingActivity.
 */
package me.daldelia.telnovel.modules.boarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_BoardingActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_BoardingActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection happens before any code that needs the
    // injected fields can run.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes every later call a no-op, so the fields are injected at most once.
    if (!injected) {
      injected = true;
      ((BoardingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBoardingActivity((BoardingActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
  }
}
