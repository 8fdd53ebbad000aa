package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

/**
 * Binds no variables: c() only clears the dirty bits, and q() returns true for every id. Bit 1 set
 * by h() keeps g() true until c() runs.
 */
public final class WebViewFragmentBinding extends WebViewBinding {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEWS_WITH_IDS.put(2131297037, 3);
   }

   public WebViewFragmentBinding(S.e_2 component, View root, WebView webView) {
      super(component, root, webView);
   }

   @Override
   public final void c() {
      synchronized(this) {
         this.dirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean g() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final boolean q(int variableId, Object value) {
      return true;
   }
}
