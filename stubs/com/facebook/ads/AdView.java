// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    /**
     * Ignores placement id and size, unlike the SDK's AdView.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        config.load(this);
    }

    public static class AdViewLoadConfig extends LoadAdConfig<AdViewLoadConfig> {
    }
}
