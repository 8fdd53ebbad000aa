/*
 * Binding for the app bar layout with no variables: its only dirty bit is set by h() and cleared
 * by c(), which touches no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import S.e_2;

public final class AppBarBindingImpl extends AppBarBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two view ids mapped to binding slots 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296975, 2);
    sViewsWithIds.put(2131296807, 3);
  }

  public long mDirtyFlags;

  public AppBarBindingImpl(e_2 bindingComponent, View root, AppBarLayout appBar) {
    super(bindingComponent, root, appBar);
  }

  @Override
  public final void h() {
    synchronized(this) {
        // A single bit marks the whole binding dirty; g() reports it as pending until c() runs.
        mDirtyFlags = 0x1L;
    }
    m();
  }

  @Override
  public final boolean g() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean q(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void c() {
    // There is nothing to bind, so the pass only clears the flags under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
