/*
 * Drives a settings row with a title, a spinner and an optional subtitle line from three nullable
 * variables. Each setter stores its value, sets its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then updates only
 * the views whose bits are set. The spinner background follows the active flag, and the subtitle
 * line hides when its text is null.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ViewCustomSpinnerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

public final class SettingRowBinding extends ViewCustomSpinnerBinding {
   // Dirty bits: 1 title, 2 active, 4 subtitle, 8 everything.
   public long dirtyFlags;

   /**
    * The databinding mapper's constructor for a root tagged layout/view_custom_spinner_0 (what the
    * mapper built in place before): slots 3, 2 and 1 are the error line, the spinner and the title.
    */
   public SettingRowBinding(DataBindingComponent component, View root) {
      this(component, root, mapBindings(component, root, 4, null, null));
   }

   /**
    * Only the mapper path reaches here: it clears the mapped views' tags, tags the root with this
    * binding and calls invalidateAll, which resets dirtyFlags to 8 so the first rebind writes
    * every view.
    */
   private SettingRowBinding(DataBindingComponent component, View root, Object[] bindings) {
      this(component, root, (AppCompatTextView) bindings[3], (AppCompatSpinner) bindings[2], (AppCompatTextView) bindings[1]);
      this.dirtyFlags = -1L;
      this.titleView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.spinner.setTag(null);
      this.subtitleView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   /**
    * Passes the views straight to the superclass; dirtyFlags keeps its default of 0, no tags are
    * touched and no rebind is requested here.
    */
   public SettingRowBinding(DataBindingComponent component, View root, AppCompatTextView subtitleView, AppCompatSpinner spinner, AppCompatTextView titleView) {
      super(component, root, subtitleView, spinner, titleView);
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   @Override
   public final void setActive(Boolean active) {
      this.active = active;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(14);
      this.requestRebind();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(8);
      this.requestRebind();
   }

   @Override
   protected final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = this.title;
      Boolean active = this.active;
      String subtitle = this.subtitle;
      // Mask 0xa is bit 2 from setActive or bit 8 from invalidateAll; a null active counts as
      // false, so setActive(null) followed by a rebind applies bg_spinner_inactive.
      long activeChanged = flags & 0xaL;
      int subtitleVisibility = 0;
      Drawable background;
      if(activeChanged != 0L) {
         boolean isActive;
         if(active == null) {
            isActive = false;
         } else {
            isActive = active;
         }

         if(activeChanged != 0L) {
            flags |= isActive ? 128L : 64L;
         }

         Context context;
         int drawableId;
         if(isActive) {
            context = this.spinner.getContext();
            drawableId = me.daldelia.telnovel.R.drawable.bg_spinner_active;
         } else {
            context = this.spinner.getContext();
            drawableId = me.daldelia.telnovel.R.drawable.bg_spinner_inactive;
         }

         background = AppCompatResources.getDrawable(context, drawableId);
      } else {
         background = null;
      }

      // Mask 0xc is bit 4 or bit 8. Only null hides the line with visibility 8 (View.GONE); an
      // empty string keeps visibility 0 and shows an empty line.
      long subtitleChanged = flags & 0xcL;
      if(subtitleChanged != 0L) {
         boolean hasSubtitle = subtitle != null;
         if(subtitleChanged != 0L) {
            flags |= hasSubtitle ? 32L : 16L;
         }

         if(!hasSubtitle) {
            subtitleVisibility = 8;
         }
      }

      // Text and visibility are written together, so setting the subtitle back from null to a
      // value makes the line visible again.
      if((0xcL & flags) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
         this.subtitleView.setVisibility(subtitleVisibility);
      }

      if((flags & 0xaL) != 0L) {
         this.spinner.setBackground(background);
      }

      // Mask 9 is bit 1 or bit 8, so a setActive call alone leaves the title text untouched.
      if((flags & 9L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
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
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Ids 15, 14 and 8 map to title, active and subtitle; a value of the wrong type throws
    * ClassCastException at the cast, and any other id returns false with no change.
    */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(15 == variableId) {
         this.setTitle((String)value);
      } else if(14 == variableId) {
         this.setActive((Boolean)value);
      } else {
         if(8 != variableId) {
            return false;
         }

         this.setSubtitle((String)value);
      }

      return true;
   }
}
