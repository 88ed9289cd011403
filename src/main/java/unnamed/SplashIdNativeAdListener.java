/*
 * Behaves exactly like SplashNativeAdListener; the activity needs a native_ad_container view.
 */
package unnamed;

import android.app.Activity;

/**
 * The native ad of the first screen, put into its native_ad_container once loaded.
 */
public class SplashIdNativeAdListener extends SplashNativeAdListener {
    public SplashIdNativeAdListener(Activity activity) {
        super(activity);
    }
}
