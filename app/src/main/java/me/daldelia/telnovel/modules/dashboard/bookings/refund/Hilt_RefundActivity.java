/*
 * Gives RefundActivity its injection hook. The constructor registers a listener that, when a
 * Context becomes available, fetches a RefundActivity_GeneratedInjector from the activity's
 * component and injects the activity.
 */
package me.daldelia.telnovel.modules.dashboard.bookings.refund;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_RefundActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_RefundActivity() {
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
    // Because the flag is set first, the injection runs at most once per activity object, even if
    // inject is called again.
    if (!injected) {
      injected = true;
      // This line throws ClassCastException unless this object implements
      // GeneratedComponentManagerHolder and its component implements
      // RefundActivity_GeneratedInjector.
      RefundActivity_GeneratedInjector injector = ((RefundActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_RefundActivity>unsafeCast(this)).generatedComponent());
      injector.injectRefundActivity(UnsafeCasts.<RefundActivity>unsafeCast(this));
    }
  }
}
