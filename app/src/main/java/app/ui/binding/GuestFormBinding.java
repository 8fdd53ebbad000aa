package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;

import me.daldelia.telnovel.modules.addguest.addguest.AddGuestViewModel;
import me.daldelia.telnovel.modules.addguest.views.CustomEditTextView;
import me.daldelia.telnovel.modules.addguest.views.CustomSpinnerView;
import me.daldelia.telnovel.modules.addguest.views.DropdownButtonView;

/**
 * Abstract base for the guest form; the subclass casts each view from its slot and supplies
 * setGuest().
 */
public abstract class GuestFormBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final DropdownButtonView firstNameField;
    public final AppCompatButton saveButton;
    public final CustomEditTextView nameField;
    public final DropdownButtonView titleDropdown;
    public final Group detailsGroup;
    public final CustomEditTextView emailField;
    public final DropdownButtonView genderDropdown;
    public final ProgressBar progressBar;
    public final CustomSpinnerView countrySpinner;
    public final ScrollView scrollView;
    public final CustomEditTextView phoneField;
    public AddGuestViewModel guest;

    /**
     * The argument order must match the casts in GuestFormFragmentBinding's constructor, for
     * example slot 8 to firstNameField and slot 14 to nameField. The three dropdowns are the event
     * (titleDropdown), channel (firstNameField) and offer (genderDropdown) fields, the three text
     * fields the first name (nameField), last name (phoneField) and e-mail (emailField), and the
     * spinner the number of guests (countrySpinner).
     */
    public GuestFormBinding(DataBindingComponent obj, View view, AppCompatImageButton appCompatImageButton, DropdownButtonView dropdownButtonView, AppCompatButton appCompatButton, CustomEditTextView customEditTextView, DropdownButtonView dropdownButtonView2, Group group, CustomEditTextView customEditTextView2, DropdownButtonView dropdownButtonView3, ProgressBar progressBar, CustomSpinnerView customSpinnerView, ScrollView scrollView, CustomEditTextView customEditTextView3) {
        // The 1 matches the single id, 0, that GuestFormFragmentBinding.onFieldChange() routes.
        super(obj, view, 1);
        this.backButton = appCompatImageButton;
        this.firstNameField = dropdownButtonView;
        this.saveButton = appCompatButton;
        this.nameField = customEditTextView;
        this.titleDropdown = dropdownButtonView2;
        this.detailsGroup = group;
        this.emailField = customEditTextView2;
        this.genderDropdown = dropdownButtonView3;
        this.progressBar = progressBar;
        this.countrySpinner = customSpinnerView;
        this.scrollView = scrollView;
        this.phoneField = customEditTextView3;
    }

    public abstract void setGuest(AddGuestViewModel addGuestViewModel);
}
