/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.zero.ta.common.gif;

public interface ICustomGifView {
}
