/*
 * Binds a ChannelFilterType onto a filter row: q stores the filter under variable id 5, and c
 * reads its name, image URL and two counts, formats the counts into one string and writes the
 * results to the avatar and two text views. Dirty bits are snapshotted and cleared under the lock
 * as in the sibling bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType;
import app.util.RealmConverters;
import I0.i_2;
import O0.l_2;
import S.e_2;

public final class FilterItemBindingImpl extends FilterItemBindingBase2 {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two view ids mapped to binding slots 4 and 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296667, 4);
    sViewsWithIds.put(2131296648, 5);
  }

  /**
   * Bits: 0x1 filter replaced, 0x2 full invalidation set by h().
   */
  public long mDirtyFlags;

  public FilterItemBindingImpl(e_2 bindingComponent, View root,
      CircleImageView avatarImage, AppCompatImageView iconImage, TextView nameText,
      TextView countText) {
    super(bindingComponent, root, avatarImage, iconImage, nameText, countText);
  }

  @Override
  public final void h() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Any other id returns false and leaves mFilter and the flags unchanged.
    if (5 == variableId) {
      this.mFilter = (ChannelFilterType) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      b(5);
      m();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean k(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void c() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ChannelFilterType filter = mFilter;
    java.lang.String filterCounters = null;
    java.lang.String filterName = null;
    int filterCheckinsCount = 0;
    java.lang.String filterProfileImageUrl = null;
    int filterPassesCount = 0;

    // 0x3 covers both bits, so either bit recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null filter the name and URL stay null and both counts stay 0.
            if (filter != null) {
                // read filter.name
                filterName = filter.getName();
                // read filter.profileImageUrl
                filterProfileImageUrl = filter.getProfileImageUrl();
                // read filter.passesCount
                filterPassesCount = filter.getPassesCount();
                // read filter.checkinsCount
                filterCheckinsCount = filter.getCheckinsCount();
            }

        // Check-ins come first and passes second in the format arguments; for example counts of 3
        // and 1 are passed as 3, 1.
        filterCounters = (nameText.getResources().getString(2131886370, Integer.valueOf(filterCheckinsCount), Integer.valueOf(filterPassesCount)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The image call gets the avatar view, the URL and a value from l_2.t built from the
        // avatar's context and a resource id.
        RealmConverters.loadImage(this.avatarImage, filterProfileImageUrl, l_2.t(this.avatarImage.getContext(), 2131165431));
        i_2.v(this.nameText, filterCounters);
        i_2.v(this.countText, filterName);
    }
  }
}
