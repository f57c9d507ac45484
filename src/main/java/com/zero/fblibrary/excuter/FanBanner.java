/*
 * Wraps a Facebook ads SDK AdView as a BaseBanner. loadAd first runs PackageUtil.checkExistFB and,
 * if that check fails, reports TAdErrorCode.NO_FB instead of loading. getBanner builds the AdView
 * and its listener once. onBannerLoad then starts the SDK request on PltatformUtil.handler,
 * sending the bid string from setBidInfo when one is set. The listener passes SDK load, error and
 * click events to the base class's adLoaded, adFailedToLoad and adClicked. onBannerDestroy
 * releases the view, so a later getBanner builds a fresh one.
 */
package com.zero.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zero.common.base.BaseBanner;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.PackageUtil;
import com.zero.fblibrary.excuter.util.PltatformUtil;
import com.zero.ta.common.gif.ICustomGifView;

import java.lang.ref.WeakReference;

public class FanBanner extends BaseBanner<AdView> {
    public AdView adView;
    /**
     * Size code given by the caller; getBanner maps only the codes 0 to 3 to an AdSize.
     */
    public int bannerSize;
    public AdSize adSize;
    public AdListener adListener;
    /**
     * Bid payload for a bidding load; when it is null or empty, onBannerLoad makes a plain load
     * instead.
     */
    public String bidInfo;

    public FanBanner(Context context, String psid, String placementId, int bannerSize) {
        this(context, psid, placementId, bannerSize, null);
    }

    public FanBanner(Context context, String psid, String placementId, int bannerSize, TrackInfor trackInfor) {
        super(context, psid, placementId, trackInfor);
        mPlacementId = placementId;
        // Held weakly so this object does not keep the caller's context alive; every use checks
        // get() for null first.
        mContext = new WeakReference<>(context);
        this.bannerSize = bannerSize;
        AdLogUtil.Log().d("FanBanner", "placemen id:="+placementId+",bannerSize:="+bannerSize);
    }

    @Override
    public boolean supportTimer() {
        return true;
    }

    @Override
    public void loadAd() {
        // With no context left, the check is skipped and loading goes on to the base class.
        if (mContext != null && mContext.get() != null) {
            boolean canShow = PackageUtil.checkExistFB(mContext.get());
            if (!canShow) {
                AdLogUtil.Log().e("FanBanner", "not exist fb application");
                adFailedToLoad(TAdErrorCode.NO_FB);
                return;
            }
        }
        super.loadAd();
        AdLogUtil.Log().d("FanBanner", "fan banner load mPlacementId:" + mPlacementId);
    }

    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
        AdLogUtil.Log().d("FanBanner", bidInfo == null ? "no bid info " : bidInfo);
    }

    @Override
    public AdView getBanner() {
        // The view is built only once and then reused until onBannerDestroy sets it to null. If
        // the context is gone, nothing is built and null is returned.
        if (adView == null) {
            if (mContext != null && mContext.get() != null) {
                // Map the configured banner size code to the Facebook ad size
                switch (bannerSize) {
                    // Codes 1 and 3 both give the 90-high banner. Any other code leaves adSize as
                    // it was, which is null the first time.
                    case 0:
                        adSize = AdSize.BANNER_HEIGHT_50;
                        break;
                    case 2:
                        adSize = AdSize.RECTANGLE_HEIGHT_250;
                        break;
                    case 1:
                        adSize = AdSize.BANNER_HEIGHT_90;
                        break;
                    case 3:
                        adSize = AdSize.BANNER_HEIGHT_90;
                        break;
                }
                // Built on the application context rather than on the weakly held context itself.
                adView = new AdView(mContext.get().getApplicationContext(),
                        mPlacementId, adSize);

                // The listener is stored, not attached here; onBannerLoad passes it in each load
                // config.
                adListener = new AdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        AdLogUtil.Log().e("FanBanner", "banner onError:" + adError.getErrorCode());
                        adFailedToLoad(new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        AdLogUtil.Log().d("FanBanner", "banner onAdLoaded");
                        adLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        AdLogUtil.Log().d("FanBanner", "banner onAdClicked");
                        adClicked();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Impressions are only logged; no base class callback is made.
                        AdLogUtil.Log().d("FanBanner", "banner onLoggingImpression");
                    }

                };
            }
        }
        return adView;
    }

    @Override
    public void onBannerLoad() {
        // Does nothing until getBanner has created the view.
        if (adView != null) {
            post(PltatformUtil.handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        // TextUtils.isEmpty treats null and "" the same, so both take the plain,
                        // non-bidding load.
                        if (!TextUtils.isEmpty(bidInfo)) {
                            //bidding
                            adView.loadAd(adView.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .withBid(bidInfo)
                                    .build());
                        } else {
                            adView.loadAd(adView.buildLoadAdConfig()
                                    .withAdListener(adListener)
                                    .build());
                        }
                    } catch (Throwable e) {
                    }
                }
            });
        }
    }

    @Override
    public void onBannerShow(ICustomGifView customGifView) {
        if (adView != null) {
            // Only makes the already built view visible; a null view is left alone.
            adView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isExpired() {
        if (adView != null) {
            // Expired when the SDK marks the ad invalidated or when the base class's own rule says
            // so.
            return adView.isAdInvalidated() || super.isExpired();
        }
        return super.isExpired();
    }

    @Override
    public void onBannerDestroy() {
        if (adView != null) {
            // The field is set to null after destroy, so getBanner builds a new AdView and
            // listener on its next call.
            adView.destroy();
            adView = null;
            AdLogUtil.Log().d("FanBanner", "fan banner destroy");
        }
    }

}
