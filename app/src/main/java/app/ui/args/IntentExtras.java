/*
 * Static helpers that read typed Parcelables from Bundles and Intents under fixed string keys, and
 * register back-navigation callbacks. Each getter uses the class-taking getParcelable overloads
 * added in Android 13 and returns Object, so callers cast the result themselves; a key that is
 * absent yields null. Keys must match exactly, so a value put under one spelling is not found by a
 * getter that reads another.
 */
package app.ui.args;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import me.daldelia.telnovel.data.network.model.entities.Booking;
import me.daldelia.telnovel.data.network.model.entities.Channel;
import me.daldelia.telnovel.data.network.model.entities.Event;
import me.daldelia.telnovel.data.network.model.entities.Pass;
import me.daldelia.telnovel.data.model.entities.Venue;
import me.daldelia.telnovel.data.network.model.responses.AddGuestResponse;

public abstract class IntentExtras {
    /**
     * Plain unchecked cast: an argument that is not an OnBackInvokedCallback throws
     * ClassCastException here.
     */
    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getErrorMessage(Bundle bundle) {
        return bundle.getParcelable("extraErrorMessage", String.class);
    }

    /**
     * Priority 1000000 is the platform's overlay priority, so this callback is offered the back
     * event ahead of callbacks registered at the default priority 0.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getChannelExtra(Bundle bundle) {
        return bundle.getParcelable("extraChannel", Channel.class);
    }

    public static Object getEventExtra(Bundle bundle) {
        return bundle.getParcelable("extraEvent", Event.class);
    }

    public static Object getResponseExtra(Bundle bundle) {
        return bundle.getParcelable("extraResponse", AddGuestResponse.class);
    }

    public static Object getVenueExtra(Bundle bundle) {
        return bundle.getParcelable("Extra_result_venue", Venue.class);
    }

    public static Object getBookingExtra(Bundle bundle) {
        return bundle.getParcelable("extraBooking", Booking.class);
    }

    public static Object getPassExtra(Bundle bundle) {
        return bundle.getParcelable("extraPass", Pass.class);
    }

    /**
     * Reads the key booking_extra, which is separate from extraBooking above; a Booking stored
     * under one is not returned by the other getter.
     */
    public static Object getBookingArg(Bundle bundle) {
        return bundle.getParcelable("booking_extra", Booking.class);
    }

    /**
     * Reads event_extra, distinct from both extraEvent and selected_event, which the neighbouring
     * getters read.
     */
    public static Object getEventArg(Bundle bundle) {
        return bundle.getParcelable("event_extra", Event.class);
    }

    public static Object getSelectedEvent(Bundle bundle) {
        return bundle.getParcelable("selected_event", Event.class);
    }

    public static Object getSelectedChannel(Bundle bundle) {
        return bundle.getParcelable("selected_channel", Channel.class);
    }
}
