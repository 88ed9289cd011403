/*
 * Adds nothing to MainInterstitialAdListener: a loaded interstitial is shown and a failure is
 * logged.
 */
package unnamed;

import android.app.Activity;

/**
 * The interstitial of the Edit screen, shown once loaded.
 */
public class EditInterstitialAdListener extends MainInterstitialAdListener {
    public EditInterstitialAdListener(Activity activity) {
        super(activity);
    }
}
