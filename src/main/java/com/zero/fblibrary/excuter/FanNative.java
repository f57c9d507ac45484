/*
 * Loads Facebook ads SDK native ads for BaseNative and turns each one into a TAdNativeInfo. loadAd
 * checks PackageUtil.checkExistFB first and then takes one of two paths. With mAdt 3 and more than
 * one ad requested, loadAds fetches a batch through a NativeAdsManager. Otherwise it uses the base
 * class's load, which relies on initNative building a single NativeAd or NativeBannerAd and
 * onNativeAdStartLoad posting its load to PltatformUtil.handler. Both paths run each result
 * through filter, keep only results that pass in mNatives and report the whole list.
 * registerViewForInteraction binds a shown ad to the MediaViews it finds inside the container.
 */
package com.zero.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.transsion.core.CoreUtil;
import com.zero.common.base.BaseNative;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.AdUtil;
import com.zero.common.utils.PackageUtil;
import com.zero.common.view.TIconView;
import com.zero.fblibrary.excuter.util.PltatformUtil;

import java.util.ArrayList;
import java.util.List;

public class FanNative extends BaseNative {

    /**
     * Log tag shared by every message from this class.
     */
    public String TAG = "FanNative";

    /**
     * Single ad built by initNative: a NativeBannerAd when mAdt is 4, otherwise a NativeAd. The
     * batch path in loadAds does not use this field.
     */
    public NativeAdBase nativeAd;
    public NativeAdListener nativeListener;
    public String bidInfo;

    public FanNative(Context context, String psid, String placementId, int adt) {
        this(context,psid,placementId,adt,null);
    }

    public FanNative(Context context, String psid, String placementId, int adt, TrackInfor trackInfor) {
        // The shorter constructors ask for one ad, which always selects the single-ad path in
        // loadAd.
        this(context,psid,placementId,1,adt,trackInfor);
    }

    public FanNative(Context context,String psid,String placementId,int num,int adt,TrackInfor trackInfor) {
        super(context,psid,placementId,adt,trackInfor);
        // The ad count is stored in the base class field; a count above 1 changes the path only
        // when mAdt is 3.
        this.mAdNumber = num;
    }

    @Override
    public boolean supportTimer() {
        return true;
    }


    @Override
    public void loadAd() {
        if (mContext != null && mContext.get() != null) {
            boolean canShow = PackageUtil.checkExistFB(mContext.get());
            if (!canShow) {
                AdLogUtil.Log().e(TAG, "not exist fb application");
                adFailedToLoad(TAdErrorCode.NO_FB);
                return;
            }
        }
        // Example: mAdNumber 3 with mAdt 3 goes to loadAds, while mAdNumber 3 with mAdt 4, or
        // mAdNumber 1 with any mAdt, uses super.loadAd.
        if (mAdNumber > 1 && mAdt == 3) {
            // Several ads requested at once: load them through the ads manager
            logRequest();
            loadAds();
        } else {
            super.loadAd();
        }

        AdLogUtil.Log().d(TAG, "fan native load mPlacementId:" + mPlacementId+" num:"+mAdNumber);
    }



    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
        AdLogUtil.Log().d(TAG, bidInfo == null ? "no bid info " : bidInfo);
    }

    @Override
    public void onNativeAdStartLoad() {
        // Does nothing until initNative has created the ad.
        if (nativeAd != null) {
            post(PltatformUtil.handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        // A non-empty bid adds withBid. Both branches ask the SDK to cache all
                        // media before reporting the load.
                        if (!TextUtils.isEmpty(bidInfo)) {
                            //bidding
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                                    .withAdListener(nativeListener)
                                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                    .withBid(bidInfo)
                                    .build());
                        } else {
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                                    .withAdListener(nativeListener)
                                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                    .build());
                        }

                    } catch (Throwable e) {

                    }
                }
            });
        }
    }

    @Override
    public void initNative() {
        // Only the weakly held context is checked, but the ad itself is built on CoreUtil's
        // application context.
        if (mContext != null && mContext.get() != null) {

            // Only mAdt 4 gives a banner-style native ad; every other value gives a full NativeAd.
            nativeAd = mAdt == 4 ? new NativeBannerAd(CoreUtil.getContext().getApplicationContext(),
                    mPlacementId) : new NativeAd(CoreUtil.getContext().getApplicationContext(), mPlacementId);

            nativeListener = new NativeAdListener() {

                @Override
                public void onMediaDownloaded(Ad ad) {
                    AdLogUtil.Log().d(TAG, "fan native ad media download");
                }


                @Override
                public void onError(Ad ad, AdError adError) {
                    AdLogUtil.Log().e(TAG, "fan native is error, error code is " + adError.getErrorCode()
                            + ", error msg is " + adError.getErrorMessage());
                    adFailedToLoad(new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Converts the SDK ad into the shared info type, using the current TTL and
                    // this object as owner.
                    TAdNativeInfo info = PltatformUtil.getTAdNativeInfo(ad, mAdt, getTtl(), FanNative.this);
                    // filter returns 0 for an ad to keep; any other value is a rejection code, and
                    // that info is released.
                    int f = filter(info);
                    if (f == 0) {
                        mNatives.add(info);
                    } else {
                        AdUtil.release(info);
                    }
                    // mNatives may already hold earlier entries, and adLoaded receives the whole
                    // list, not just this ad.
                    if (mNatives.size() > 0) {
                        adLoaded(mNatives);
                    } else {
                        // When nothing passed, the failure code is the filter result, for example
                        // 5 if this ad was rejected with 5.
                        adFailedToLoad(new TAdErrorCode(f,"ad filter"));
                        AdLogUtil.Log().e(TAG, "ad not pass sensitive check or no icon or image filter:"+f);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdLogUtil.Log().d(TAG, "fan ad clicked");
                    adClicked();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AdLogUtil.Log().d(TAG, "fan ad impression");
                    adImpression();
                }
            };
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickableViews, TAdNativeInfo nativeInfo) {
        // The ad comes from the info's wrapper, not from the nativeAd field, so ads from the batch
        // path in loadAds can be registered too.
        NativeAdBase nativeAdBase = (NativeAdBase) nativeInfo.getNativeAdWrapper().getNativeAd();
        // Registers only a loaded ad into a non-null container; otherwise the call does nothing.
        if (container != null && nativeAdBase != null && nativeAdBase.isAdLoaded()) {
            // Drops any earlier binding of this ad before binding it again.
            unregisterView(nativeInfo);
            MediaView mediaView = null;
            MediaView iconView = null;

            List<View> views = new ArrayList<>();
            PltatformUtil.findFbMediaViewAndIconView(container, views);
            for (View view : views) {
                if (view instanceof MediaView) {
                    // A MediaView whose parent is a TIconView is treated as the icon, and any
                    // other MediaView as the main media. If several are found, the last one of
                    // each kind wins; if none is found, null is passed.
                    if (view.getParent() instanceof TIconView) {
                        iconView = (MediaView) view;
                    } else {
                        mediaView = (MediaView) view;
                    }
                }
            }

            // NativeAd takes both media and icon views; NativeBannerAd takes only the icon view.
            // Any other subtype is not registered.
            if (nativeAdBase instanceof NativeAd) {
                ((NativeAd) nativeAdBase).registerViewForInteraction(container, mediaView, iconView, clickableViews);
            } else if (nativeAdBase instanceof NativeBannerAd) {
                ((NativeBannerAd) nativeAdBase).registerViewForInteraction(container, iconView, clickableViews);
            }
        }
    }

    @Override
    public void unregisterView(TAdNativeInfo info) {
        // Unregisters the ad held by the info's wrapper, which can differ from the nativeAd field.
        NativeAdBase nativeAd = (NativeAdBase) info.getNativeAdWrapper().getNativeAd();
        if (nativeAd != null) {
            nativeAd.unregisterView();
        }
    }

    @Override
    public void destroyAd() {
        // Base teardown runs first; then only the single ad in the nativeAd field is destroyed and
        // set to null.
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        AdLogUtil.Log().d(TAG, "fan destroy");
    }


    public final void loadAds() {
        // Skipped for mAdt 4. The manager is built on the weakly held context, asking for
        // mAdNumber ads.
        if (mContext != null && mContext.get() != null && mAdt != 4) {
            final NativeAdsManager nativeAdsManager = new NativeAdsManager(mContext.get(), mPlacementId, mAdNumber);
            nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    AdLogUtil.Log().d(TAG, "onAdsLoaded");
                    int f = 0;
                    // Calls nextNativeAd once for each unique ad. Example: three ads filtered to
                    // 0, 5 and 0 keep two and report them through adLoaded.
                    for (int i = 0; i < nativeAdsManager.getUniqueNativeAdCount(); i++) {
                        TAdNativeInfo info = PltatformUtil.getTAdNativeInfo(nativeAdsManager.nextNativeAd(), mAdt, getTtl(), FanNative.this);
                        f = filter(info);
                        if (f == 0) {
                            mNatives.add(info);
                        } else {
                            AdUtil.release(info);
                        }
                    }
                    // As in the single-ad listener, the whole mNatives list is reported, including
                    // any earlier entries.
                    if (mNatives.size() > 0) {
                        adLoaded(mNatives);
                    } else {
                        // f holds only the last ad's result. For example, codes 5, 5 and 7 fail
                        // with 7; if there were no ads at all, f is still 0.
                        adFailedToLoad(new TAdErrorCode(f,"ad filter"));
                        AdLogUtil.Log().e(TAG, "ad not pass sensitive check or no icon or image filter:" + f);
                    }
                }

                @Override
                public void onAdError(AdError adError) {
                    AdLogUtil.Log().d(TAG, "adError:" + adError.getErrorCode() + "," + adError.getErrorMessage());
                    adFailedToLoad(new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
                }
            });

            // The batch load is started on PltatformUtil.handler, as the single-ad load is.
            post(PltatformUtil.handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        nativeAdsManager.loadAds();
                    } catch (Throwable e) {

                    }
                }
            });

        }
    }

}
