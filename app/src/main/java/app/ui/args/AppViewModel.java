/*
 * View model exposing a message LiveData that starts as an empty string and a public
 * DeferredAction slot; its constructor keeps nothing from the Application it receives.
 */
package app.ui.args;

import app.addguest.callbacks.DeferredAction;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import me.daldelia.telnovel.modules.base.BaseViewModel;

public final class AppViewModel extends BaseViewModel {
    public final MutableLiveData<String> messageState = new MutableLiveData<>("");
    public DeferredAction repository;
    public AppViewModel(Application application) {}
}
