package app.ui.args;

import app.addguest.callbacks.DeferredAction;

import android.app.Application;

import androidx.lifecycle.B_2;

import me.daldelia.telnovel.modules.base.BaseViewModel;

public final class AppViewModel extends BaseViewModel {
    public final B_2 messageState = new B_2("");
    public DeferredAction repository;
    /**
     * The application argument is neither stored nor passed on here.
     */
    public AppViewModel(Application application) {}
}
