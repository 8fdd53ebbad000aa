package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base holding a single title view, with no bindable variable declared here.
 */
public abstract class TitleBindingBase extends S.o_2 {
    public final TextView titleView;

    public TitleBindingBase(S.e_2 dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.titleView = textView;
    }
}
