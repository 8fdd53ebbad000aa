/*
 * Registers, in its constructor, a listener that injects SessionActivity's dependencies once a
 * context is available. inject casts this object to its component holder, treats the component as
 * SessionActivity_GeneratedInjector and has it inject the activity.
 */
package me.daldelia.telnovel.modules.session;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import me.daldelia.telnovel.modules.base.BaseActivity;

public abstract class Hilt_SessionActivity extends BaseActivity {
  private boolean injected = false;
  
  Hilt_SessionActivity() {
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
    // Guards against a second injection if inject is called again.
    if (!injected) {
      injected = true;
      ((SessionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSessionActivity((SessionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
