/*
 * Renders a loaded native ad with the SDK's NativeAdView template and places it in the activity's
 * native_ad_container.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.elmenia.indianflagphotoeditor.indian.flag.photo.editor.R;

/**
 * Puts the loaded native ad into the screen's native_ad_container; errors are logged.
 */
public class SplashNativeAdListener extends BannerAdListener implements NativeAdListener {
    public SplashNativeAdListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ViewGroup container = activity.findViewById(R.id.native_ad_container);
        // Clearing the container first leaves only one ad in it if onAdLoaded runs again.
        container.removeAllViews();
        // The cast needs this listener to be attached to a NativeAd.
        container.addView(NativeAdView.render(activity, (NativeAd) ad));
    }
}
