/*
 * Binds a titled text input whose subtitle doubles as an error message. The four setters store a
 * value, set a dirty bit and request a rebind; executeBindings later reads those bits and updates
 * only the affected views. Dirty bits are 1 for the enabled flag, 2 for the label, 4 for the hint,
 * 8 for the subtitle and 16 for a full pass; bits 32 and above only record which branch a pass
 * took. A non-null subtitle shows the subtitle view and gives the input the error background,
 * while a null subtitle hides it and lets the enabled flag pick the background.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import databinding.ViewCustomEditTextBinding;
import me.daldelia.telnovel.R;

import me.daldelia.telnovel.modules.addguest.views.FixedKeyboardEditText;

public final class InputFieldBinding extends ViewCustomEditTextBinding {

    public final FixedKeyboardEditText inputField;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public static final int unusedFlag = 0;

    /**
     * Null counts as false when the background is chosen.
     */
    public Boolean enabledFlag;

    /**
     * Guarded by this object's lock; executeBindings takes the bits and resets them to 0 in one
     * step.
     */
    public long dirtyFlags;

    /**
     * Null hides the subtitle view; any non-null value, even an empty string, shows it and
     * switches the input to the error background.
     */
    public String subtitleText;

    public String hintText;

    public String labelText;

    public InputFieldBinding(View[] views) {
        // The root views are mapped first so the three bound views can be handed to the private
        // constructor.
        this(views, collectBindings(views));
    }

    private InputFieldBinding(View[] views, Object[] bindings) {
        // views[0] is the root given to the base class; the 0 reserves no observable fields, which
        // is why onFieldChange has nothing to react to.
        super((DataBindingComponent) null, views[0], 0);
        // Slot order from mapBindings: 0 is the title, 1 the input field and 2 the subtitle.
        this.inputField = (FixedKeyboardEditText) bindings[1];
        this.titleView = (AppCompatTextView) bindings[0];
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.dirtyFlags = -1L;
        this.inputField.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Every root view carries this binding under the same tag key, so the binding can be found
        // from any of them.
        for (View view : views) {
            view.setTag(2131296507, this);
        }
        // Replaces the -1 set above with 16, so the first pass updates every view.
        invalidateAll();
    }

    // Gathers the bound views of all root views into one array.
    private static Object[] collectBindings(View[] views) {
        // 3 is the slot count and matches the three slots the constructor reads.
        return mapBindings((DataBindingComponent) null, views, 3, null, null);
    }

    @Override
    protected final void executeBindings() {
        long currentFlags;
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of having it erased.
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabledFlag;
        String label = this.labelText;
        String hint = this.hintText;
        String subtitle = this.subtitleText;
        // 25 is bits 1, 8 and 16, the only changes that affect the background and the subtitle
        // visibility.
        long labelFlag = currentFlags & 25L;
        boolean emptyChecked = false;
        boolean emptyChecked2 = false;
        boolean enabledChecked = false;
        int subtitleVisibility = 0;
        if (labelFlag != 0L) {
            emptyChecked = subtitle == null;
            if (labelFlag != 0L) {
                // 1024 records that there is no subtitle and 512 that there is one; only the 1024
                // bit lets the enabled-drawable block below run.
                currentFlags = emptyChecked ? currentFlags | 1024L : currentFlags | 512L;
            }
            long subtitleFlag = currentFlags & 24L;
            // Visibility is computed only for a subtitle change or a full pass (mask 24), the same
            // bits that apply it further down.
            if (subtitleFlag != 0L) {
                emptyChecked2 = subtitle == null;
                if (subtitleFlag != 0L) {
                    currentFlags = emptyChecked2 ? currentFlags | 32L : currentFlags | 64L;
                }
                if (emptyChecked2) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
        }
        // Without a subtitle the background follows the enabled flag.
        long enabledFlag = currentFlags & 1024L;
        Drawable enabledDrawable = null;
        if (enabledFlag != 0L) {
            // A null enabled flag stays false and so selects the empty background.
            if (enabled != null) {
                enabledChecked = enabled.booleanValue();
            }
            if (enabledFlag != 0L) {
                currentFlags = enabledChecked ? (currentFlags | 256L) : (currentFlags | 128L);
            }
            Context context = this.inputField.getContext();
            int resId = enabledChecked ? R.drawable.bg_input_field_filled : R.drawable.bg_input_field_empty;
            enabledDrawable = AppCompatResources.getDrawable(context, resId);
        }
        long drawableFlag = 25L & currentFlags;
        Drawable finalDrawable = null;
        if (drawableFlag != 0L) {
            // Example: setSubtitle("Required") sets bit 8, emptyChecked is false and the error
            // drawable is used; with a null subtitle and enabled true, bit 1024 is set and the
            // filled drawable is used.
            finalDrawable = emptyChecked ? enabledDrawable
                    : AppCompatResources.getDrawable(this.inputField.getContext(), R.drawable.bg_input_field_error);
        }
        if (drawableFlag != 0L) {
            this.inputField.setBackground(finalDrawable);
        }
        // Bit 4 or a full pass updates the hint; bit 2 or a full pass updates the title below.
        if ((currentFlags & 20L) != 0L) {
            this.inputField.setHint(hint);
        }
        if ((currentFlags & 18L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        if ((currentFlags & 24L) != 0L) {
            // Text and visibility are applied on the same bits, so a cleared subtitle is also
            // hidden.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the full-pass bit and is part of every mask that updates a view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int operation, Object value, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Maps variable IDs 12, 15, 10 and 8 to the four setters; any other ID returns false to
        // signal it was not handled.
        if (12 == variableId) {
            setEnabledFlag((Boolean) value);
        } else if (15 == variableId) {
            setLabel((String) value);
        } else if (10 == variableId) {
            setHint((String) value);
        } else if (8 == variableId) {
            setSubtitle((String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final FixedKeyboardEditText getEditText() {
        return inputField;
    }

    @Override
    public final AppCompatTextView getErrorText() {
        // The subtitle view serves as the error text, matching the error background shown whenever
        // a subtitle is set.
        return subtitleView;
    }

    @Override
    public final AppCompatTextView getTitleView() {
        return titleView;
    }

    /**
     * Each setter stores its value, sets its dirty bit under the lock, notifies listeners with its
     * variable ID and schedules a rebind; the views change only when executeBindings runs.
     */
    public final void setSubtitle(String value) {
        this.subtitleText = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    public final void setHint(String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    public final void setEnabledFlag(Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    public final void setLabel(String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
