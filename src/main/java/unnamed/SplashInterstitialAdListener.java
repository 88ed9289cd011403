/*
 * Adds nothing to MainInterstitialAdListener; a loaded ad is shown at once.
 */
package unnamed;

import android.app.Activity;

/**
 * The interstitial of the Splash screen, shown once loaded.
 */
public class SplashInterstitialAdListener extends MainInterstitialAdListener {
    public SplashInterstitialAdListener(Activity activity) {
        super(activity);
    }
}
