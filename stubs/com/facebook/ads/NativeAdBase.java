// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

import android.content.Context;

public class NativeAdBase implements Ad {
    /**
     * Ignores context and placement id, unlike the SDK.
     */
    public NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfig buildLoadAdConfig() {
        return new NativeAdLoadConfig();
    }

    public void loadAd(NativeAdLoadConfig config) {
        config.load(this);
    }

    public static class NativeAdLoadConfig extends LoadAdConfig<NativeAdLoadConfig> {
    }
}
