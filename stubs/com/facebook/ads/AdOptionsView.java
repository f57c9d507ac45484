/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The ad-choices view of a native ad.
 */
public class AdOptionsView extends LinearLayout {
    /**
     * Both ad arguments are ignored and nothing is drawn; the SDK's view shows the ad-choices
     * icon.
     */
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
