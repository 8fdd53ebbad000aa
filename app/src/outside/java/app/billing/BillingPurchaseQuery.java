/*
 * Holds reflected classes and methods and invokes them as one chain to fetch a purchases list.
 * queryPurchases first calls getInstanceMethod on clientClass to get a client. It then calls
 * queryMethod on that client with the literal "inapp", and queryPurchasesMethod on the result with
 * the caller's arguments. Last, it calls getPurchasesListMethod on what that returns. Every call
 * goes through DrawableLoader.invokeMethod, and a null at any step ends the chain with null.
 */
package app.billing;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.safety.WarningLogger;

public final class BillingPurchaseQuery {

	public final Class clientClass;

	public final Class builderClass;

	public final Method getInstanceMethod;

	public final Method queryMethod;

	public final Method queryPurchasesMethod;

	public final Method getPurchasesListMethod;

	public static final AtomicBoolean warned = new AtomicBoolean(false);

	public static BillingPurchaseQuery instance;

	public BillingPurchaseQuery(Class clientClass, Class builderClass,
			Method getInstanceMethod, Method queryMethod,
			Method queryPurchasesMethod, Method getPurchasesListMethod) {
		this.clientClass = clientClass;
		this.builderClass = builderClass;
		this.getInstanceMethod = getInstanceMethod;
		this.queryMethod = queryMethod;
		this.queryPurchasesMethod = queryPurchasesMethod;
		this.getPurchasesListMethod = getPurchasesListMethod;
	}

	// Invokes the reflected methods one after another; a null result or any
	// failure yields null.
	public final Object queryPurchases(ArrayList arguments) {
		Class targetBuilderClass = builderClass;
		// While WarningLogger reports this object as warned, the method returns null without
		// invoking anything.
		if (WarningLogger.isWarned(this)) {
			return null;
		}
		try {
			// A null receiver is passed, with clientClass as the class argument, for the first
			// call of the chain.
			Object targetBillingClient = DrawableLoader.invokeMethod(clientClass, null,
					getInstanceMethod);

			if (targetBillingClient == null) {
				return null;
			}

			// From here on builderClass, not clientClass, is passed as the class argument for each
			// call.
			Object resultBuilder = DrawableLoader.invokeMethod(targetBuilderClass,
					targetBillingClient, queryMethod, "inapp");

			if (resultBuilder == null) {
				return null;
			}

			Object purchasesList = DrawableLoader.invokeMethod(targetBuilderClass,
					resultBuilder, queryPurchasesMethod, arguments);

			return purchasesList != null
					? DrawableLoader.invokeMethod(targetBuilderClass, purchasesList, getPurchasesListMethod)
					: null;
		} catch (Throwable warning) {
			// Any throwable, including one from a reflected call, is logged against this object
			// and turned into a null result.
			WarningLogger.logError(this, warning);
			return null;
		}
	}
}
