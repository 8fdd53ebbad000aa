/*
 * Base for two activities that picks its injection target by kind: 0 fills a ChannelsActivity, any
 * other value fills an AddGuestChannelsActivity. inject casts this to that activity and casts the
 * generated component to AppComponent. It sets a payment tracker from the nested component and a
 * view-model factory from AppComponent. The injected flag limits this to the first call.
 */
package app.channels.ui;

import app.ui.BaseActivityWithFlows;

import app.di3.AppComponent;
import app.di3.ChannelsViewModelFactory;
import app.di3.AddGuestViewModelFactory;

import app.addguest.AddGuestComponentEntryPoint;

import me.daldelia.telnovel.modules.addguest.channelselector.AddGuestChannelsActivity;
import me.daldelia.telnovel.modules.channels.ChannelsActivity;

import app.payments.PaymentTracker;

public abstract class InjectableActivityBase extends BaseActivityWithFlows {

	public boolean injected;

	public final int kind;

	/**
	 * kind must match the concrete subclass, since inject casts this to the activity that kind
	 * selects and a mismatch throws ClassCastException.
	 */
	public InjectableActivityBase(int kind) {
		super();
		this.kind = kind;
	}

	// Injects the members of the concrete activity selected by kind, only once.
	@Override
	public final void inject() {
		switch (kind) {
		case 0:
			if (!this.injected) {
				// The flag is set before any provider is read, so a later call to inject returns
				// at once.
				this.injected = true;

				ChannelsComponentEntryPoint entryPoint = (ChannelsComponentEntryPoint) generatedComponent();
				ChannelsActivity injector = ((ChannelsActivity) this);
				AppComponent component = (AppComponent) entryPoint;

				// The payment tracker comes from the nested component.component, while the
				// view-model factory below comes from AppComponent itself.
				injector.paymentTracker = (PaymentTracker) component.component.paymentTrackerProvider.get();
				injector.viewModelFactory = (ChannelsViewModelFactory) component.channelsViewModelFactoryProvider.get();
			}
			return;
		default:
			if (!this.injected) {
				this.injected = true;

				AddGuestComponentEntryPoint entryPoint = (AddGuestComponentEntryPoint) generatedComponent();
				AddGuestChannelsActivity injector = ((AddGuestChannelsActivity) this);
				AppComponent component = (AppComponent) entryPoint;

				injector.paymentTracker = (PaymentTracker) component.component.paymentTrackerProvider.get();
				injector.viewModelFactory = (AddGuestViewModelFactory) component.addGuestViewModelFactoryProvider.get();
			}
			return;
		}
	}
}
