/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.utils;

import android.util.Log;

/**
 * The host's log, written to android.util.Log.
 */
public class AdLogUtil {
    private static final AdLogUtil LOG = new AdLogUtil();

    public static AdLogUtil Log() {
        return LOG;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
