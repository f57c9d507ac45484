/*
 * Runs a Facebook ads SDK InterstitialAd through the BaseInterstitial flow. loadAd checks
 * PackageUtil.checkExistFB first and fails with TAdErrorCode.NO_FB when that check fails.
 * initInterstitial creates the SDK ad and its listener once. onInterstitialStartLoad then posts
 * the load to PltatformUtil.handler, as a bidding load when setBidInfo supplied a non-empty
 * string. The listener sends load, error, click and dismissal events to the base class, while
 * isLoaded and isExpired ask the SDK ad for its state. destroyAd releases the SDK ad after the
 * base class's teardown.
 */
package com.zero.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.PackageUtil;
import com.zero.fblibrary.excuter.util.PltatformUtil;

public class FanInterstitial extends BaseInterstitial {
    public InterstitialAd interstitialAd;
    public InterstitialAdListener interstitialListener;
    /**
     * Bid payload; when it is null or empty, the load is a plain request.
     */
    public String bidInfo;

    public FanInterstitial(Context context, String psid, String placementId) {
        this(context, psid, placementId, null);
    }

    public FanInterstitial(Context context, String psid, String placementId, TrackInfor trackInfor) {
        super(context, psid, placementId, trackInfor);
        AdLogUtil.Log().d("FanInterstitial", "placemen id:=" + mPlacementId);
    }

    @Override
    public boolean supportTimer() {
        return true;
    }

    @Override
    public void loadAd() {
        // With no context the device check is skipped, and the base class's load goes ahead.
        if (mContext != null && mContext.get() != null) {
            boolean canShow = PackageUtil.checkExistFB(mContext.get());
            if (!canShow) {
                AdLogUtil.Log().e("FanInterstitial", "not exist fb application");
                adFailedToLoad(TAdErrorCode.NO_FB);
                return;
            }
        }
        super.loadAd();
        AdLogUtil.Log().d("FanInterstitial", "fan Interstitial load mPlacementId:" + mPlacementId);
    }

    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
        AdLogUtil.Log().d("FanInterstitial", bidInfo == null ? "no bid info " : bidInfo);
    }

    @Override
    public void onInterstitialStartLoad() {
        // Returns early when initInterstitial has not built the ad, for example because the
        // context was already gone. It also returns when an ad is already loaded, so a ready ad is
        // not replaced by a new request.
        if (interstitialAd == null || interstitialAd.isAdLoaded()) {
            return;
        }
        // The SDK load call runs on PltatformUtil.handler instead of on the calling thread.
        post(PltatformUtil.handler, new Runnable() {
            @Override
            public void run() {
                try {
                    // Non-empty bid means a bidding load; null and "" both fall through to the
                    // plain load.
                    if (!TextUtils.isEmpty(bidInfo)) {
                        //bidding
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialListener)
                                .withBid(bidInfo)
                                .build());
                    } else {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialListener)
                                .build());
                    }
                } catch (Throwable e) {

                }
            }
        });
    }

    @Override
    public void initInterstitial() {
        // Creates the ad only once; after destroyAd sets it to null, the next call builds a new
        // one.
        if (interstitialAd == null) {
            if (mContext != null && mContext.get() != null) {
                // Uses the application context of the weakly held context.
                interstitialAd = new InterstitialAd(mContext.get().getApplicationContext(), mPlacementId);

                interstitialListener = new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        AdLogUtil.Log().e("FanInterstitial", "interstitial is error, error code is " + adError.getErrorCode()
                                + ", error msg is " + adError.getErrorMessage());
                        // SDK error code and message are carried over unchanged into the failure
                        // report.
                        adFailedToLoad(new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        AdLogUtil.Log().d("FanInterstitial", "interstitial is Loaded");
                        adLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        AdLogUtil.Log().d("FanInterstitial", "interstitial is click");
                        adClicked();
                    }

                    // Impressions produce no log line and no base class callback.
                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Display is only logged; only dismissal reaches the base class, through
                        // adClosed.
                        AdLogUtil.Log().d("FanInterstitial", "interstitial ad show");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        AdLogUtil.Log().d("FanInterstitial", "interstitial close");
                        adClosed();
                    }
                };
            }
        }
    }

    @Override
    public void onInterstitialShow() {
        if (interstitialAd != null) {
            // Does nothing when no ad was built; it is up to the caller to check isLoaded first.
            interstitialAd.show();
        }
    }

    @Override
    public boolean isExpired() {
        if (interstitialAd != null) {
            // Counted as expired if the SDK marks the ad invalidated or if the base class's rule
            // says so.
            return interstitialAd.isAdInvalidated() || super.isExpired();
        }
        return super.isExpired();
    }

    @Override
    public boolean isLoaded() {
        // Ready only when the SDK ad exists and reports itself loaded.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public void destroyAd() {
        // Base teardown runs first; then the SDK ad is destroyed and set to null, so isLoaded
        // returns false afterwards.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
            AdLogUtil.Log().d("FanInterstitial", "interstitial destroy");
        }
    }

}
