/*
 * Binding base that holds only the app bar view and passes zero as the super constructor's third
 * argument.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import S.e_2;
import S.o_2;

public abstract class AppBarBindingBase extends o_2 {
  public final AppBarLayout appBar;

  public AppBarBindingBase(e_2 _bindingComponent, View _root,
      AppBarLayout appBar) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
  }
}
