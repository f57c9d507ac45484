/*
 * Connects Audience Network objects to the host's native-ad model and wraps the SDK's AdSettings
 * test-device calls. getTAdNativeInfo copies text fields and image sizes from a NativeAd or
 * NativeBannerAd into a TAdNativeInfo and attaches a NativeAdWrapper through which the host checks
 * expiry and validity and destroys the SDK ad. The two branches differ mainly in images: only
 * NativeAd can add a cover image, while a banner ad always yields an empty image list and reports
 * no valid image. findFbMediaViewAndIconView collects every MediaView in a view tree. The static
 * handler is set by ExistsCheck.init.
 */
package com.zero.fblibrary.excuter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.NativeAdWrapper;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PltatformUtil {
    /**
     * Shared Handler, null until ExistsCheck.init copies it from AdSourceConfig.
     */
    public static Handler handler;

    /**
     * Returns null for a null ad or for any type other than NativeAd or NativeBannerAd. For those
     * two types baseNative must be non-null.
     */
    public static TAdNativeInfo getTAdNativeInfo(Ad ad, int adt, int ttl, BaseNative baseNative) {
        TAdNativeInfo adNativeInfo = null;
        if (ad == null) {
            return adNativeInfo;
        }
        // Created before the type check, so an ad of either supported type ends up with a non-null
        // list, even when it is empty.
        List<TAdNativeInfo.Image> images = new ArrayList<>();
        if (ad instanceof NativeAd) {
            adNativeInfo = new TAdNativeInfo();
            NativeAd nativeAd = (NativeAd) ad;
            adNativeInfo.setAdId(nativeAd.getId());
            adNativeInfo.setTitle(nativeAd.getAdvertiserName());
            adNativeInfo.setDescription(nativeAd.getAdBodyText());
            adNativeInfo.setSocialContext(nativeAd.getAdSocialContext());
            adNativeInfo.setSponsoredTranslation(nativeAd.getSponsoredTranslation());
            adNativeInfo.setAdCallToAction(nativeAd.getAdCallToAction());
            adNativeInfo.setSource(-61);

            // Only width and height are copied; a missing SDK icon leaves the model's icon null.
            TAdNativeInfo.Image icon = null;
            if (nativeAd.getAdIcon() != null) {
                icon = new TAdNativeInfo.Image();
                icon.setWidth(nativeAd.getAdIcon().getWidth());
                icon.setHeight(nativeAd.getAdIcon().getHeight());
            }
            adNativeInfo.setIcon(icon);
            if (nativeAd.getAdCoverImage() != null) {
                TAdNativeInfo.Image coverImage = new TAdNativeInfo.Image();
                coverImage.setWidth(nativeAd.getAdCoverImage().getWidth());
                coverImage.setHeight(nativeAd.getAdCoverImage().getHeight());
                images.add(coverImage);
            }
            adNativeInfo.setImageList(images);
            // Expiry follows the SDK's isAdInvalidated, and destroy forwards to the SDK ad, so
            // destroying the wrapper ends the native ad's life.
            adNativeInfo.setNativeAdWrapper(new NativeAdWrapper<NativeAd>(nativeAd, baseNative) {

                @Override
                public boolean isExpired() {
                    return nativeAd.isAdInvalidated();
                }

                @Override
                public boolean isMaterielValid() {
                    // Material validity is reported true unconditionally; only the icon and image
                    // checks depend on what the ad returned.
                    return true;
                }

                @Override
                public boolean isIconValid() {
                    return getNativeAd().getAdIcon() != null;
                }

                @Override
                public boolean isImageValid() {
                    return getNativeAd().getAdCoverImage() != null;
                }

                @Override
                public void destroy() {
                    getNativeAd().destroy();
                }
            });
            adNativeInfo.setAdt(adt);
            adNativeInfo.setTtl(ttl);
            // baseNative is dereferenced here, which is where a null value would throw.
            adNativeInfo.setAdSource(baseNative.getAdSource());
            adNativeInfo.setPriority(baseNative.getPriority());
        } else if (ad instanceof NativeBannerAd) {
            adNativeInfo = new TAdNativeInfo();
            NativeBannerAd nativeBannerAd = (NativeBannerAd) ad;
            adNativeInfo.setAdId(nativeBannerAd.getId());
            adNativeInfo.setTitle(nativeBannerAd.getAdvertiserName());
            adNativeInfo.setDescription(nativeBannerAd.getAdBodyText());
            adNativeInfo.setSocialContext(nativeBannerAd.getAdSocialContext());
            adNativeInfo.setSponsoredTranslation(nativeBannerAd.getSponsoredTranslation());
            adNativeInfo.setAdCallToAction(nativeBannerAd.getAdCallToAction());
            adNativeInfo.setSource(-61);

            TAdNativeInfo.Image icon = null;
            if (nativeBannerAd.getAdIcon() != null) {
                icon = new TAdNativeInfo.Image();
                icon.setWidth(nativeBannerAd.getAdIcon().getWidth());
                icon.setHeight(nativeBannerAd.getAdIcon().getHeight());
            }
            adNativeInfo.setIcon(icon);
            // The list is still empty on this path, because banner ads contribute no cover image.
            adNativeInfo.setImageList(images);
            adNativeInfo.setNativeAdWrapper(new NativeAdWrapper<NativeBannerAd>(nativeBannerAd, baseNative) {

                @Override
                public boolean isExpired() {
                    return nativeBannerAd.isAdInvalidated();
                }

                @Override
                public boolean isMaterielValid() {
                    return true;
                }

                @Override
                public boolean isIconValid() {
                    return getNativeAd().getAdIcon() != null;
                }

                @Override
                public boolean isImageValid() {
                    // Matches the empty image list above: a banner ad never reports a valid image.
                    return false;
                }

                @Override
                public void destroy() {
                    getNativeAd().destroy();
                }
            });
            adNativeInfo.setAdt(adt);
            adNativeInfo.setTtl(ttl);
            adNativeInfo.setAdSource(baseNative.getAdSource());
            adNativeInfo.setPriority(baseNative.getPriority());
        }
        return adNativeInfo;
    }

    public static void setDebugBuild(boolean debugOn) {
        AdSettings.setDebugBuild(debugOn);
    }

    public static void addTestDevice(Context context) {
        // Runs only when the SDK is not already in test mode; reads a stored hash from the
        // "FBAdPrefs" preferences, and if it is missing or empty nothing is registered.
        if (!AdSettings.isTestMode(context)) {
            String deviceId = context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).getString("deviceIdHash", null);
            if (!TextUtils.isEmpty(deviceId)) {
                AdSettings.addTestDevice(deviceId);
            }
        }
    }

    public static void addTestDevices(Collection<String> testDeviceIds) {
        AdSettings.addTestDevices(testDeviceIds);
    }

    public static void clearTestDevices() {
        AdSettings.clearTestDevices();
    }

    public static boolean isTestMode(Context context) {
        return AdSettings.isTestMode(context);
    }

    @SuppressLint("RestrictedApi")
    public static void findFbMediaViewAndIconView(ViewGroup parent, List<View> clickableViewsOut) {
        // Checks the output list before walking; a null parent would throw at getChildCount.
        Preconditions.checkNotNull(clickableViewsOut);
        int childrenCount = parent.getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View child = parent.getChildAt(i);
            // A MediaView is collected and not searched further; other ViewGroups are searched
            // recursively, depth first in child order. For example, with children
            // [LinearLayout(MediaView icon, TextView), MediaView media], the list becomes [icon,
            // media]. Because NativeAdViewHolder builds both the icon and the media as MediaView,
            // both end up in the list.
            if (child instanceof MediaView) {
                clickableViewsOut.add(child);
            } else if (child instanceof ViewGroup) {
                findFbMediaViewAndIconView((ViewGroup) child, clickableViewsOut);
            }
        }
    }
}
