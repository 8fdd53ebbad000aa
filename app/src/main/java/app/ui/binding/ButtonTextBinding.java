/*
 * Binds a title string to a text view in a layout whose root may span several views, alongside an
 * action button that is only exposed and never bound. setTitle stores the value, sets dirty bit 1
 * and requests a rebind, while invalidateAll sets bit 4. executeBindings takes and clears the bits
 * under the object lock and writes the title only when one of those bits is set.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ViewDropdownButtonBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class ButtonTextBinding extends ViewDropdownButtonBinding {
   public static final int DEFAULT_FLAGS = 0;
   public final AppCompatButton actionButton;
   public final AppCompatTextView title;
   public long dirtyFlags;
   public String titleValue;

   public ButtonTextBinding(View[] views) {
      // The bindings of every root view go into one array.
      this(views, mapBindings((DataBindingComponent) null, views, 2, null, null));
   }

   /**
    * Slot 1 of the mapped array must be the button and slot 0 the title; views[0] goes to the
    * superclass as the root.
    */
   private ButtonTextBinding(View[] views, Object[] bindings) {
      super((DataBindingComponent) null, views[0], 0);

      this.actionButton = (AppCompatButton)bindings[1];
      this.title = (AppCompatTextView)bindings[0];
      // All bits start set; invalidateAll at the end replaces them with 4 and requests the first
      // rebind.
      this.dirtyFlags = -1L;
      this.actionButton.setTag(null);
      this.title.setTag(null);

      // Each root view, not only views[0], carries this binding as a keyed tag.
      for(View view : views) {
         view.setTag(2131296507, this);
      }

      this.invalidateAll();
   }

   @Override
   public final AppCompatButton getActionButton() {
      return actionButton;
   }

   @Override
   public final AppCompatTextView getLabel() {
      return title;
   }

   public final void setTitle(String titleValue) {
      this.titleValue = titleValue;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String titleValue = this.titleValue;
      // Mask 5 covers bit 1 from setTitle and bit 4 from invalidateAll; a null title is passed
      // through to setText as it is.
      if((flags & 5L) != 0L) {
         TextViewBindingAdapter.setText(this.title, titleValue);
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
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Id 15 routes to setTitle, id 3 is accepted and cast to String without touching any view, and
    * any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(15 == variableId) {
         this.setTitle((String)value);
      } else {
         if(3 != variableId) {
            return false;
         }

         String ignored = (String)value;
      }

      return true;
   }
}
