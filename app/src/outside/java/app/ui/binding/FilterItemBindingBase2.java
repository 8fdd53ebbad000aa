/*
 * Binding base for a filter row that holds an avatar image, an icon image, two text views and the
 * ChannelFilterType to show, with 0 passed to the super constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.daldelia.telnovel.data.network.model.entities.filter.ChannelFilterType;
import S.e_2;
import S.o_2;

public abstract class FilterItemBindingBase2 extends o_2 {
  public final CircleImageView avatarImage;

  public final AppCompatImageView iconImage;

  public final TextView nameText;

  public final TextView countText;

  public ChannelFilterType mFilter;

  public FilterItemBindingBase2(e_2 _bindingComponent, View _root,
      CircleImageView avatarImage, AppCompatImageView iconImage, TextView nameText,
      TextView countText) {
    // The third argument is 0; only mFilter changes after construction.
    super(_bindingComponent, _root, 0);
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.countText = countText;
  }
}
