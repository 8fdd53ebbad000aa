/*
 * Binds a Channel onto a card: q stores the channel under variable id 4, and c reads its name,
 * check-in count and profile image URL and pushes them to the avatar and two text views. The flags
 * follow the same snapshot-and-clear pattern as the other bindings here, with every access locked
 * on this instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.data.network.model.entities.Channel;
import app.util.RealmConverters;
import I0.i_2;
import O0.l_2;
import S.e_2;
import S.o_2;

public final class ChannelCardBindingImpl extends o_2 {
  public Channel channel;

  /**
   * Bits: 0x1 channel replaced, 0x2 full invalidation set by h().
   */
  public long mDirtyFlags;

  public final CircleImageView avatarImage;

  public final TextView checkinsText;

  public final TextView nameText;

  public ChannelCardBindingImpl(e_2 bindingComponent, View view,
      CircleImageView avatarImage, TextView checkinsText, TextView nameText) {
    super(bindingComponent, view, 0);
    this.avatarImage = avatarImage;
    this.checkinsText = checkinsText;
    this.nameText = nameText;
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
  public final boolean q(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the stored channel and flags unchanged.
    if (4 == variableId) {
      this.channel = (Channel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      b(4);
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
    Channel channel = this.channel;
    int channelCheckIns = 0;
    java.lang.String channelCheckInsText = null;
    java.lang.String channelProfileImageUrl = null;
    java.lang.String channelName = null;

    // 0x3 covers both bits, so either a new channel or a full invalidation recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {



            // With a null channel the name and URL stay null and the count stays 0.
            if (channel != null) {
                // read channel.name
                channelName = channel.getName();
                // read channel.checkIns
                channelCheckIns = channel.getCheckIns();
                // read channel.profileImageUrl
                channelProfileImageUrl = channel.getProfileImageUrl();
            }

            // The count is formatted into a string resource even when it is 0, for example a null
            // channel still gets a text built from 0.
            channelCheckInsText = (checkinsText.getResources().getString(2131886380, Integer.valueOf(channelCheckIns)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The image call gets the avatar view, the URL and a value from l_2.t built from the
        // avatar's context and a resource id.
        RealmConverters.loadImage(this.avatarImage, channelProfileImageUrl, l_2.t(this.avatarImage.getContext(), 2131165431));
        i_2.v(this.checkinsText, channelCheckInsText);
        i_2.v(this.nameText, channelName);
    }
  }
}
