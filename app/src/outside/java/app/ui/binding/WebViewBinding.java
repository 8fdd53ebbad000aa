package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

/**
 * Holds a final reference to the layout's WebView; subclasses add the binding logic.
 */
public abstract class WebViewBinding extends S.o_2 {
   public final WebView webView;

   public WebViewBinding(S.e_2 component, View root, WebView webView) {
      super(component, root, 0);
      this.webView = webView;
   }
}
