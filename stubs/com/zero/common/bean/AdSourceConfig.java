/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.common.bean;

import android.os.Handler;

/**
 * What the host hands an ad source's init.
 */
public class AdSourceConfig {
    /**
     * The handler that the adapters post their requests to.
     */
    public static Handler handler;
    public boolean testDevice;
}
