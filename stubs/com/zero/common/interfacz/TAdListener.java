/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.interfacz;

import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;

import java.util.List;

/**
 * The host's listener: every callback of an adapter reaches the host through it.
 */
public interface TAdListener {
    /**
     * @param natives the loaded native ads, or null for the other formats
     */
    void onAdLoaded(List<TAdNativeInfo> natives);

    void onAdFailedToLoad(TAdErrorCode errorCode);

    void onAdClicked();

    void onAdShow();

    void onAdClosed();

    void onRewarded();
}
