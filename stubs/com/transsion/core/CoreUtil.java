/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.transsion.core;

import android.content.Context;

/**
 * Holds the application context that the host hands over at start.
 */
public class CoreUtil {
    private static Context context;

    public static void init(Context context) {
        CoreUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
