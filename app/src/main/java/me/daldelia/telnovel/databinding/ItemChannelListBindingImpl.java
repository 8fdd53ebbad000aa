/*
 * Fills the channel row from a Channel. setChannel records the object, marks it dirty and requests
 * a rebind. executeBindings then reads the name, check-in count and profile image URL and writes
 * them to the title, the counter and the round image. The only shared state is mDirtyFlags,
 * guarded by synchronizing on this: bit 0x1 means a new channel was set and bit 0x2 is set by
 * invalidateAll.
 */
package me.daldelia.telnovel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.data.model.entities.Channel;
import me.daldelia.telnovel.extension.BindingsKt;

public class ItemChannelListBindingImpl extends ItemChannelListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public ItemChannelListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are mapped: index 0 is the ConstraintLayout root, 1 the image, 2 the title and 3
    // the counter, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChannelListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these views, so the tags are free once the
    // views are held in fields.
    this.CircleImageView.setTag(null);
    this.counter.setTag(null);
    this.line1.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the row is filled even if setChannel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, replacing the initial -1 so that only the bit executeBindings
        // treats as a full refresh stays set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id this binding uses for the channel variable, the same one passed to
    // notifyPropertyChanged in setChannel. Any other id returns false, so callers can tell the
    // variable does not belong to this layout.
    if (3 == variableId) {
      setChannel((Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(@Nullable Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read after the flags are cleared. A setChannel that arrives during the bind
    // therefore sets 0x1 again and schedules another pass instead of being lost.
    Channel Channel = mChannel;

    int checkIns = 0;
    String channelName = null;
    String counterText = null;
    String channelgetProfileImageUrl = null;

    // The 0x3 mask covers both a new channel and invalidateAll. With a null channel the name and
    // URL stay null and checkIns stays 0, so the counter still shows the string formatted with 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (Channel != null) {
        // read Channel.name
        channelName = Channel.getName();
        // read Channel.checkIns
        checkIns = Channel.getCheckIns();
        // read Channel.profileImageUrl
        channelgetProfileImageUrl = Channel.getProfileImageUrl();
      }

      counterText = counter.getResources().getString(R.string.txt_channel_item_passcounter, checkIns);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The default avatar drawable is passed along with the URL, which is null when no channel is
      // set.
      BindingsKt.loadImageUrlWithPicasso(this.CircleImageView, channelgetProfileImageUrl, AppCompatResources.getDrawable(this.CircleImageView.getContext(), R.drawable.ic_account_avatar_default));
      TextViewBindingAdapter.setText(this.counter, counterText);
      TextViewBindingAdapter.setText(this.line1, channelName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
