/*
 * Shared static list of StateListener objects, guarded by one static lock; notifyListeners sends a
 * boolean to each of them in list order.
 */
package app.support;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public abstract class ListenerNotifier {
   @NotNull
   public static final io.realm.kotlin.internal.interop.u_2 lock = new io.realm.kotlin.internal.interop.u_2();
   @NotNull
   public static final ArrayList listeners = new ArrayList();

   public ListenerNotifier() {
   }

   public static void notifyListeners(boolean value) {
      // The whole walk runs under the lock, so code that changes the list under the same lock
      // cannot change it mid-walk; a listener that throws ends the walk and the rest are not told.
      synchronized(lock) {
         Iterator iterator = listeners.iterator();

         while(iterator.hasNext()) {
            StateListener listener = (StateListener)iterator.next();
            listener.onStateChanged(value);
         }

         Unit unit = Unit.INSTANCE;
      }
   }
}
