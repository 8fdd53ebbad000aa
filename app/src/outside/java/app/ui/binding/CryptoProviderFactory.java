/*
 * Creates KeyFactory or MessageDigest instances by algorithm name, choosing the class from the
 * kind field, and rewrites a registrar's component list.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.components.ComponentRegistrar;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CryptoProviderFactory implements y1.k_2 {
   public final int kind;

   public CryptoProviderFactory(int kind) {
      this.kind = kind;
   }

   /**
    * A non-null rootView must be a Toolbar or the cast throws; the result always has kind 0, so
    * a() on it returns a MessageDigest.
    */
   public static CryptoProviderFactory bind(View rootView) {
      if(rootView != null) {
         Toolbar toolbar = (Toolbar)rootView;
         return new CryptoProviderFactory(0);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @Override
   public Object a(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      // Only kind 4 yields a KeyFactory and every other kind a MessageDigest; a null provider uses
      // the default lookup, otherwise the given provider is asked.
      switch(this.kind) {
      case 4:
         return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
      default:
         return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
      }
   }

   public List processRegistrar(ComponentRegistrar registrar) {
      List components = registrar.getComponents();
      ArrayList result = new ArrayList<>();
      Iterator iterator = components.iterator();

      while(iterator.hasNext()) {
         H1.b_2 component = (H1.b_2)iterator.next();
         String name = component.a_3;
         if(name != null) {
            // Named components get a wrapping factory.
            H1.n factory = new H1.n(12, name, component);
            // The rebuilt component keeps every other field and replaces only the sixth
            // constructor argument; unnamed components are added as they are, in their original
            // order.
            component = new H1.b_2(name, component.b, component.c, component.d, component.e, factory, component.g);
         }

         result.add(component);
      }

      return result;
   }
}
