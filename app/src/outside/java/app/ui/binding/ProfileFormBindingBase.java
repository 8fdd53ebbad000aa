/*
 * Holds the views of a profile form, made up of several texts, an avatar, an edit field, save and
 * cancel buttons and a progress bar, together with a RefundViewModel kept in mProfile. The
 * constructor stores each view in a final field in parameter order. mProfile is not set there, and
 * setProfile is left abstract for a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import refund.RefundViewModel;

public abstract class ProfileFormBindingBase extends S.o_2 {
    public final CircleImageView avatarView;
    public final Button cancelButton;
    public final TextView emailView;
    public final TextView errorView;
    public final ConstraintLayout formLayout;
    public final AppCompatEditText inputField;
    public RefundViewModel mProfile;
    public final ProgressBar progressBar;
    public final TextView phoneView;
    public final Button saveButton;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Five TextView parameters and two Button parameters are positional, so the exact order
     * matters; swapping two of the same type still compiles.
     */
    public ProfileFormBindingBase(S.e_2 dataBindingComponent, View view, TextView titleView, TextView subtitleView, CircleImageView avatarView, TextView emailView, TextView phoneView, ConstraintLayout formLayout, Button saveButton, Button cancelButton, TextView errorView, AppCompatEditText inputField, ProgressBar progressBar) {
        super(dataBindingComponent, view, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.formLayout = formLayout;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.errorView = errorView;
        this.inputField = inputField;
        this.progressBar = progressBar;
    }

    public abstract void setProfile(RefundViewModel refundViewModel);
}
