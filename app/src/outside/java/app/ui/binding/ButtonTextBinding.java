package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Binds one string to the title view; the button has no bound value. Dirty bits are 1 for title
 * and 4 for everything.
 */
public final class ButtonTextBinding extends S.o_2 {
   public static final int DEFAULT_FLAGS = 0;
   public final AppCompatButton actionButton;
   public final AppCompatTextView title;
   public long dirtyFlags;
   public String titleValue;

   public ButtonTextBinding(View[] views) {
      super((S.e_2)null, views[0], 0);
      Object[] bindings = new Object[2];

      for(int i = 0; i < views.length; ++i) {
         S.o_2.i(views[i], bindings, null, null, true);
      }

      // The bindings array is indexed as 0 title, 1 button.
      this.actionButton = (AppCompatButton)bindings[1];
      this.title = (AppCompatTextView)bindings[0];
      // -1 is overwritten with 4 when h() runs at the end of this constructor, which requests a
      // full pass.
      this.dirtyFlags = -1L;
      this.actionButton.setTag(null);
      this.title.setTag(null);

      for(View view : views) {
         view.setTag(2131296507, this);
      }

      this.h();
   }

   public final void setTitle(String titleValue) {
      this.titleValue = titleValue;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.b(15);
      this.m();
   }

   @Override
   public final void c() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String titleValue = this.titleValue;
      // 5 is title (1) or everything (4).
      if((flags & 5L) != 0L) {
         I0.i_2.v(this.title, titleValue);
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
         this.dirtyFlags = 4L;
      }

      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }

   /**
    * Ids 15 and 3 return true; any other id returns false.
    */
   @Override
   public final boolean q(int variableId, Object value) {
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
