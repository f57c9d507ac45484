/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A native ad with an icon and no cover image.
 */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView adIconView, List<View> clickableViews) {
        register(view, null, adIconView, clickableViews);
    }
}
