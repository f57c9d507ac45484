/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
    public static final String FB_PACKAGE = "com.facebook.katana";

    /**
     * True when the Facebook app is installed.
     */
    public static boolean checkExistFB(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FB_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
