/*
 * Abstract binding base that keeps the layout's WebView and tells ViewDataBinding it observes no
 * local fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
   public final WebView webView;

   public WebViewBinding(Object component, View root, WebView webView) {
      super(component, root, 0);
      this.webView = webView;
   }
}
