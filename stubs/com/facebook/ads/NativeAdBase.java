/* Stand-in for the ad network SDK (com.facebook.ads): it fetches no ads; a load is served from Inventory. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad: its texts and images come from the served creative.
 */
public abstract class NativeAdBase implements Ad {
    private final AdState state;
    private final List<View> registered = new ArrayList<>();

    /**
     * The context is ignored in this stub, while the real SDK keeps it to load and show the ad.
     */
    NativeAdBase(Context context, String placementId) {
        state = new AdState(placementId);
    }

    @Override
    public AdState state() {
        return state;
    }

    public String getId() {
        return state.id;
    }

    public String getAdvertiserName() {
        return state.creative.advertiserName();
    }

    public String getAdBodyText() {
        return state.creative.body();
    }

    public String getAdSocialContext() {
        return state.creative.socialContext();
    }

    public String getSponsoredTranslation() {
        return state.creative.sponsoredText();
    }

    public String getAdCallToAction() {
        return state.creative.callToAction();
    }

    public Image getAdIcon() {
        return state.creative.icon();
    }

    /**
     * Shows the media and icon (described, not drawn), makes the views clickable and logs one
     * impression.
     */
    void register(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        if (mediaView != null) {
            mediaView.setContentDescription("media");
        }
        if (iconView != null) {
            iconView.setContentDescription("icon");
        }
        registered.add(view);
        if (clickableViews != null) {
            registered.addAll(clickableViews);
        }
        for (View clickable : registered) {
            clickable.setOnClickListener(v -> {
                if (state.listener != null) {
                    state.listener.onAdClicked(this);
                }
            });
        }
        // The impression fires as soon as views are registered, even if they never appear; the
        // real SDK reports it only once the ad is on screen.
        if (state.listener != null) {
            state.listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        for (View view : registered) {
            view.setOnClickListener(null);
        }
        registered.clear();
    }

    public enum MediaCacheFlag {
        ALL
    }

    public static class Image {
        private final int width;
        private final int height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
