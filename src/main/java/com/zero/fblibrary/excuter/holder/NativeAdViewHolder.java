/*
 * Builds the views for a native ad on top of an SDK NativeAdLayout. getContainer inflates that
 * layout and must run before createChoicesView and addContentView, both of which use it. The icon
 * and the media are each created as an SDK MediaView, and the ad-choices view wraps an
 * AdOptionsView bound to the ad and the layout. destroy releases the media view and empties and
 * drops the layout.
 */
package com.zero.fblibrary.excuter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.bean.NativeVideoParam;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.fblibrary.R;

public class NativeAdViewHolder extends BaseNativeViewHolder {
    public NativeAdLayout nativeAdLayout;
    public MediaView mediaView;

    @Override
    public View getContainer(ViewGroup parent) {
        // Inflating with the application context means the layout does not hold the caller's
        // activity context.
        Context context = parent.getContext().getApplicationContext();
        nativeAdLayout = (NativeAdLayout) (LayoutInflater.from(context)
                .inflate(R.layout.fb_native_ad_view, parent, false));
        return nativeAdLayout;
    }


    @Override
    public View createIconView(Context context) {
        return new MediaView(context);
    }

    @Override
    public void setIconDrawable(Drawable drawable) {

    }

    @Override
    public View createMediaView(Context context, TAdNativeInfo adNativeInfo, NativeVideoParam nativeVideoParam) {
        mediaView = new MediaView(context);
        return mediaView;
    }

    @Override
    public View createChoicesView(Context context, TAdNativeInfo adNativeInfo) {
        LinearLayout adChoicesContainer = new LinearLayout(context);
        // The cast requires the wrapper to hold a NativeAdBase, which
        // PltatformUtil.getTAdNativeInfo provides for both NativeAd and NativeBannerAd.
        NativeAdBase nativeAdBase = (NativeAdBase) adNativeInfo.getNativeAdWrapper().getNativeAd();
        // nativeAdLayout is null here unless getContainer has already run.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAdBase, nativeAdLayout);
        adChoicesContainer.addView(adOptionsView, 0);
        return adChoicesContainer;
    }

    @Override
    public void addContentView(View cv) {
        // Content added before getContainer, or after destroy, is dropped silently.
        if (nativeAdLayout != null) {
            nativeAdLayout.addView(cv);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mediaView != null) {
            mediaView.destroy();
            mediaView = null;
        }
        if (nativeAdLayout != null) {
            nativeAdLayout.removeAllViews();
            nativeAdLayout = null;
        }
    }
}
