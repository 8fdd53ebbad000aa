/*
 * Holds the views of a booking filter row and the BookingFilterType it shows; no setter is
 * declared for the type, so the field is assigned directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import me.daldelia.telnovel.data.network.model.entities.filter.BookingFilterType;

public abstract class FilterItemBindingBase extends S.o_2 {
    public final FrameLayout containerLayout;
    public final AppCompatImageView iconView;
    public final TextView countView;
    public final TextView labelView;
    public BookingFilterType mFilterType;
    public final TextView subtitleView;

    /**
     * The three TextView parameters go, in order, to labelView, countView and subtitleView, which
     * is not the order the fields are declared in.
     */
    public FilterItemBindingBase(S.e_2 dataBindingComponent, View view, FrameLayout frameLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, 0);
        this.containerLayout = frameLayout;
        this.iconView = appCompatImageView;
        this.labelView = textView;
        this.countView = textView2;
        this.subtitleView = textView3;
    }
}
