/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        // Only logs here; the SDK starts its own initialization.
        Log.d("AudienceNetworkAds", "SDK initialized");
    }
}
