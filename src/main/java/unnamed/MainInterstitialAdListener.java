/*
 * Base for the interstitial listeners. It shows the ad as soon as onAdLoaded fires, and it
 * inherits the error logging of BannerAdListener.
 */
package unnamed;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it has loaded; errors are logged.
 */
public class MainInterstitialAdListener extends BannerAdListener implements InterstitialAdListener {
    public MainInterstitialAdListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ((InterstitialAd) ad).show();
    }
}
