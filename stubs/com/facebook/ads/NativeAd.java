/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public Image getAdCoverImage() {
        return state().creative.cover();
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        register(view, mediaView, adIconView, clickableViews);
    }
}
