/*
 * Wraps a layout whose one bound view is a WebView, found by mapBindings through an id-to-slot
 * table. A single dirty bit is set by invalidateAll and cleared by executeBindings, both under the
 * object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds no variables: executeBindings() only clears the dirty bits, and setVariable() returns true
 * for every id. Bit 1 set by invalidateAll() keeps hasPendingBindings() true until
 * executeBindings() runs.
 */
public final class WebViewFragmentBinding extends WebViewBinding {
   /**
    * The view with this id is placed in slot 3 of the bindings array, which the private
    * constructor casts to WebView.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(2131297037, 3);
   }

   /** The databinding mapper's constructor for a root tagged layout/activity_web_view_0. */
   public WebViewFragmentBinding(DataBindingComponent component, View root) {
      // Size 4 gives slots 0 to 3.
      this(component, root, mapBindings(component, root, 4, null, VIEWS_WITH_IDS));
   }

   private WebViewFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
      this(component, root, (WebView) bindings[3]);
      ((View) bindings[0]).setTag(null);
      // Slot 1 is cleared only when mapBindings filled it, while slot 0 is used without a check.
      if (bindings[1] != null) {
         ((View) bindings[1]).setTag(null);
      }
      setRootTag(root);
      // Runs last, so the requested rebind sees tags already set.
      invalidateAll();
   }

   /**
    * Skips tag clearing and invalidateAll, so dirtyFlags stays 0 and hasPendingBindings returns
    * false until invalidateAll is called.
    */
   public WebViewFragmentBinding(DataBindingComponent component, View root, WebView webView) {
      super(component, root, webView);
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
