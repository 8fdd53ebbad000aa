package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daldelia.telnovel.R;
import me.daldelia.telnovel.modules.addguest.views.FixedKeyboardEditText;

/**
 * Written from its caller, CustomEditTextView: the binding of its &lt;merge&gt; layout
 * view_custom_edit_text, which the databinding mapper builds as app.ui.binding.InputFieldBinding
 * (this is that binding's base, as a generated Binding is the base of its BindingImpl).
 */
public abstract class ViewCustomEditTextBinding extends ViewDataBinding {

    protected ViewCustomEditTextBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    public abstract FixedKeyboardEditText getEditText();

    public abstract AppCompatTextView getErrorText();

    public abstract AppCompatTextView getTitleView();

    public abstract void setLabel(String labelText);

    public abstract void setHint(String hintText);

    public abstract void setSubtitle(String value);

    public abstract void setEnabledFlag(Boolean enabled);

    /** Inflates the layout into [root] (the custom view itself, with attachToRoot true). */
    public static ViewCustomEditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_custom_edit_text, root, attachToRoot);
    }
}
