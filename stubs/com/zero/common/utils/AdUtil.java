/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.utils;

import com.zero.common.bean.TAdNativeInfo;

public class AdUtil {
    /**
     * Releases a native ad that the host does not keep: its wrapper destroys the network's ad.
     */
    public static void release(TAdNativeInfo info) {
        if (info != null && info.getNativeAdWrapper() != null) {
            info.getNativeAdWrapper().destroy();
        }
    }
}
