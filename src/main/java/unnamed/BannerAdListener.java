/*
 * Logs Audience Network load failures under the simple class name of the screen that owns the
 * listener. The interstitial and native listeners extend it and override onAdLoaded.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Hears a screen's banner: logs a failed request. The other ad listeners build on it.
 */
public class BannerAdListener implements AdListener {
    public Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e(activity.getClass().getSimpleName(), "Ad failed to load: " + error.getErrorMessage());
    }

    /**
     * Does nothing for a banner; the interstitial and native subclasses replace it.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }
}
