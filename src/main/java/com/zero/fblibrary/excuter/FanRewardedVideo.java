/*
 * Adapts the Audience Network rewarded video ad to the host's BaseRewarded lifecycle. loadAd first
 * checks, through PackageUtil, that the Facebook app is present and fails with NO_FB if not, then
 * hands off to the base class. initRewardedVideo must run before the start-load and show hooks: it
 * creates the SDK ad and a listener whose callbacks are forwarded to the base class, mostly
 * through the static notify helpers. onRewardedVideoStartLoad then loads the ad, with a bid
 * payload when setBidInfo supplied one, and onRewardedVideoShow displays it. destroyAd releases
 * the SDK ad, after which both hooks do nothing.
 */
package com.zero.fblibrary.excuter;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.zero.common.base.BaseRewarded;
import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TrackInfor;
import com.zero.common.utils.AdLogUtil;
import com.zero.common.utils.PackageUtil;

public class FanRewardedVideo extends BaseRewarded {
    public RewardedVideoAd rewardedVideoAd;
    public RewardedVideoAdListener rewardedVideoListener;
    public String bidInfo;

    public FanRewardedVideo(Context context, String placementId, String adId, TrackInfor infor) {
        super(context, placementId, adId, infor);
    }


    public static void notifyRewarded(FanRewardedVideo fanRewardedVideo) {
        fanRewardedVideo.adRewarded();
    }

    public static void notifyImpression(FanRewardedVideo fanRewardedVideo) {
        fanRewardedVideo.adImpression();
    }

    public static void notifyClosed(FanRewardedVideo fanRewardedVideo) {
        fanRewardedVideo.adClosed();
    }

    public static void notifyFailedToLoad(FanRewardedVideo fanRewardedVideo, TAdErrorCode adErrorCode) {
        fanRewardedVideo.adFailedToLoad(adErrorCode);
    }

    public static void notifyClicked(FanRewardedVideo fanRewardedVideo) {
        fanRewardedVideo.adClicked();
    }

    @Override
    public void loadAd() {
        //check whether exist fb application
        if (mContext != null && mContext.get() != null && !PackageUtil.checkExistFB(mContext.get())) {
            AdLogUtil.Log().e("FanRewardedVideo", "not exist fb application");
            adFailedToLoad(TAdErrorCode.NO_FB);
            return;
        }
        super.loadAd();
        AdLogUtil.Log().d("FanRewardedVideo", "fan rewardvideo load mPlacementId:" + mPlacementId);
    }

    /**
     * Stores the bid payload read later by onRewardedVideoStartLoad; null or empty selects the
     * plain load without a bid.
     */
    public void setBidInfo(String bidInfo) {
        this.bidInfo = bidInfo;
        AdLogUtil.Log().d("FanRewardedVideo", bidInfo == null ? "no bid info " : bidInfo);
    }

    //creates the ad and its listener
    public void initRewardedVideo() {
        // Without a live context nothing is created, so rewardedVideoAd stays null and the later
        // load and show hooks do nothing.
        if (mContext == null || mContext.get() == null) {
            return;
        }
        rewardedVideoAd = new RewardedVideoAd(mContext.get(), mPlacementId);
        rewardedVideoListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoCompleted() {
                AdLogUtil.Log().d("FanRewardedVideo", "Video Completed");
                // Completion of the video is what grants the reward here, not the close event.
                notifyRewarded(FanRewardedVideo.this);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLogUtil.Log().d("FanRewardedVideo", "Ad Impression");
                notifyImpression(FanRewardedVideo.this);
            }

            @Override
            public void onRewardedVideoClosed() {
                AdLogUtil.Log().d("FanRewardedVideo", "Ad Closed");
                notifyClosed(FanRewardedVideo.this);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                AdLogUtil.Log().e("FanRewardedVideo", "onError = " + adError.getErrorCode() + " | " + adError.getErrorMessage());
                // The SDK's error code and message are copied unchanged into the host error type.
                notifyFailedToLoad(FanRewardedVideo.this, new TAdErrorCode(adError.getErrorCode(), adError.getErrorMessage()));
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLogUtil.Log().d("FanRewardedVideo", "Ad Loaded");
                // The success path calls the base method directly rather than through a static
                // notify helper.
                adLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdLogUtil.Log().d("FanRewardedVideo", "Ad Clicked");
                notifyClicked(FanRewardedVideo.this);
            }
        };
    }

    @Override
    public void onRewardedVideoStartLoad() {
        // An ad that has already loaded is not requested again, so repeated start calls cause no
        // reload.
        if (rewardedVideoAd != null && !rewardedVideoAd.isAdLoaded()) {
            try {
                // TextUtils.isEmpty treats null and "" alike, so either value takes the
                // non-bidding request.
                if (TextUtils.isEmpty(bidInfo)) {
                    rewardedVideoAd.loadAd(
                            rewardedVideoAd.buildLoadAdConfig()
                                    .withAdListener(rewardedVideoListener)
                                    .build());
                } else {
                    rewardedVideoAd.loadAd(
                            rewardedVideoAd.buildLoadAdConfig()
                                    .withAdListener(rewardedVideoListener)
                                    .withBid(bidInfo)
                                    .build());
                }
            } catch (Throwable throwable) {
                // No host timer runs for this adapter, so an SDK exception is reported as a load failure.
                throwable.printStackTrace();
                // The throwable's string form becomes the error message, under the SDK's internal
                // error code.
                notifyFailedToLoad(this, new TAdErrorCode(AdError.INTERNAL_ERROR_CODE, String.valueOf(throwable)));
            }
        }
    }

    @Override
    public void onRewardedVideoShow() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs before the SDK ad is destroyed and the field is cleared to null.
        super.destroyAd();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        AdLogUtil.Log().d("FanRewardedVideo", "fan destroy");
    }
}
