/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the test devices; this device is one when its stored hash is among them.
 */
public class AdSettings {
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    /**
     * Only logs the flag; the SDK also stores it.
     */
    public static void setDebugBuild(boolean debugOn) {
        Log.d("AdSettings", "debug build: " + debugOn);
    }

    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }

    public static void addTestDevices(Collection<String> deviceIdHashes) {
        TEST_DEVICES.addAll(deviceIdHashes);
    }

    public static void clearTestDevices() {
        TEST_DEVICES.clear();
    }

    public static boolean isTestMode(Context context) {
        return TEST_DEVICES.contains(context.getSharedPreferences("FBAdPrefs", 0).getString("deviceIdHash", null));
    }
}
