// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

/**
 * Lacks onMediaDownloaded, which the SDK's NativeAdListener declares.
 */
public interface NativeAdListener extends AdListener {
}
