package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;

/**
 * Written from its caller, DropdownButtonView: the binding of its &lt;merge&gt; layout
 * view_dropdown_button, which the databinding mapper builds as app.ui.binding.ButtonTextBinding
 * (this is that binding's base). The label is the layout's title.
 */
public abstract class ViewDropdownButtonBinding extends ViewDataBinding {

    protected ViewDropdownButtonBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract AppCompatButton getActionButton();

    public abstract AppCompatTextView getLabel();

    public abstract void setTitle(String titleValue);

    /** Inflates the layout into [root] (the custom view itself, with attachToRoot true). */
    public static ViewDropdownButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_dropdown_button, root, attachToRoot);
    }
}
