// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /**
     * Ignores context and placement id, unlike the SDK's InterstitialAd.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        config.load(this);
    }

    /** Nothing is ever loaded here, so nothing is shown. */
    public boolean show() {
        return false;
    }

    public static class InterstitialLoadAdConfig extends LoadAdConfig<InterstitialLoadAdConfig> {
    }
}
