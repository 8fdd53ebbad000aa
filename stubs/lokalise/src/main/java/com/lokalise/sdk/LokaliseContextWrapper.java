package com.lokalise.sdk;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the Lokalise SDK's context wrapper (the SDK is not served). The real one hands out
 * resources whose strings come from translations downloaded from Lokalise's servers; here there is
 * no such server, so the wrapper passes the app's own resources through unchanged.
 */
public class LokaliseContextWrapper extends ContextWrapper {

    private LokaliseContextWrapper(Context base) {
        super(base);
    }

    /** What BaseToolbarActivity.attachBaseContext calls. */
    public static ContextWrapper wrap(Context context) {
        return new LokaliseContextWrapper(context);
    }
}
