/*
 * Registers the Audience Network adapter with the host. init queues SDK initialization on a
 * background pool, registers this device as a test device when the config asks for it, and copies
 * the shared Handler into PltatformUtil. The class getters tell the host which adapter class to
 * create for each ad kind: interstitial, native, native view holder, banner and rewarded have one,
 * while splash and entirety return null. checkExist reports the library as present
 * unconditionally.
 */
package com.zero.fblibrary.excuter.check;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.ads.AudienceNetworkAds;
import com.transsion.core.pool.TranssionPoolManager;
import com.zero.common.base.BaseBanner;
import com.zero.common.base.BaseEntirety;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.base.BaseNative;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.base.BaseRewarded;
import com.zero.common.base.BaseSplash;
import com.zero.common.bean.AdSourceConfig;
import com.zero.common.interfacz.IBaseAdSummary;
import com.zero.common.utils.AdLogUtil;
import com.zero.fblibrary.excuter.FanBanner;
import com.zero.fblibrary.excuter.FanInterstitial;
import com.zero.fblibrary.excuter.FanNative;
import com.zero.fblibrary.excuter.FanRewardedVideo;
import com.zero.fblibrary.excuter.holder.NativeAdViewHolder;
import com.zero.fblibrary.excuter.util.PltatformUtil;

public class ExistsCheck implements IBaseAdSummary {
    @Override
    public boolean checkExist() {
        return true;
    }

    @Override
    public void init(@NonNull Context context, AdSourceConfig adSourceConfig) {
        // SDK initialization runs as a pool task, off the calling thread; any throwable is logged
        // and swallowed, so a failed init does not propagate to the caller.
        TranssionPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                try {
                    AudienceNetworkAds.initialize(context);
                } catch (Throwable throwable) {
                    AdLogUtil.Log().e("FanLib", "init exception");
                }
            }
        });
        // adSourceConfig is dereferenced here, so it must be non-null.
        if (adSourceConfig.testDevice) {
            PltatformUtil.addTestDevice(context);
        }
        // The Handler comes from a static field on AdSourceConfig, not from the instance passed
        // in.
        PltatformUtil.handler = AdSourceConfig.handler;
    }

    @Override
    public void check() {

    }

    @Override
    public void setTestMode(int adSource) {

    }

    @Override
    public int getAdSource() {
        return 3;
    }

    @Override
    public Class<? extends BaseInterstitial> getInterClass() {
        return FanInterstitial.class;
    }

    @Override
    public Class<? extends BaseNative> getNativeClass() {
        return FanNative.class;
    }

    @Override
    public Class<? extends BaseNativeViewHolder> getNativeViewHolderClass() {
        return NativeAdViewHolder.class;
    }

    @Override
    public Class<? extends BaseBanner> getBannerClass() {
        return FanBanner.class;
    }

    @Override
    public Class<? extends BaseSplash> getSplashClass() {
        // Null signals that this source has no splash adapter; getEntiretyClass uses null the same
        // way.
        return null;
    }

    @Override
    public Class<? extends BaseEntirety> getEntiretyClass() {
        return null;
    }

    @Override
    public Class<? extends BaseRewarded> getRewardedClass() {
        return FanRewardedVideo.class;
    }
}
