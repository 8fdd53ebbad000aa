package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

/**
 * Written from its callers, CustomSpinnerView and the binding the databinding mapper builds for
 * view_custom_spinner, app.ui.binding.SettingRowBinding (this is that binding's base): a title, a
 * spinner and an error line shown only when there is one.
 */
public abstract class ViewCustomSpinnerBinding extends ViewDataBinding {

    public final AppCompatTextView subtitleView;

    public final AppCompatSpinner spinner;

    public final AppCompatTextView titleView;

    public String title;

    public Boolean active;

    public String subtitle;

    protected ViewCustomSpinnerBinding(DataBindingComponent component, View root, AppCompatTextView subtitleView,
                                       AppCompatSpinner spinner, AppCompatTextView titleView) {
        super(component, root, 0);
        this.subtitleView = subtitleView;
        this.spinner = spinner;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public abstract void setActive(Boolean active);

    public abstract void setSubtitle(String subtitle);

    /** Inflates the layout into [root] (the custom view itself, with attachToRoot true). */
    public static ViewCustomSpinnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_custom_spinner, root, attachToRoot);
    }
}
