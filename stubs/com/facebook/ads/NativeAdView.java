// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /** The view that shows a loaded native ad; a stand-in ad has no content to show. */
    public static View render(Context context, NativeAd ad) {
        return new View(context);
    }
}
