/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.interfacz;

import android.content.Context;

import com.zero.common.base.BaseBanner;
import com.zero.common.base.BaseEntirety;
import com.zero.common.base.BaseInterstitial;
import com.zero.common.base.BaseNative;
import com.zero.common.base.BaseNativeViewHolder;
import com.zero.common.base.BaseRewarded;
import com.zero.common.base.BaseSplash;
import com.zero.common.bean.AdSourceConfig;

/**
 * What an ad source hands the host: its id, its init and the adapter class of each format.
 */
public interface IBaseAdSummary {
    boolean checkExist();

    void init(Context context, AdSourceConfig adSourceConfig);

    void check();

    void setTestMode(int adSource);

    int getAdSource();

    Class<? extends BaseInterstitial> getInterClass();

    Class<? extends BaseNative> getNativeClass();

    Class<? extends BaseNativeViewHolder> getNativeViewHolderClass();

    Class<? extends BaseBanner> getBannerClass();

    Class<? extends BaseSplash> getSplashClass();

    Class<? extends BaseEntirety> getEntiretyClass();

    Class<? extends BaseRewarded> getRewardedClass();
}
