// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

/** A load request: the listener that hears how it ends. */
@SuppressWarnings("unchecked")
public class LoadAdConfig<C extends LoadAdConfig<C>> {
    public AdListener listener;

    public C withAdListener(AdListener listener) {
        this.listener = listener;
        return (C) this;
    }

    public C build() {
        return (C) this;
    }

    /** No ad server can be reached from here, so the request ends with no fill. */
    void load(Ad ad) {
        listener.onError(ad, AdError.NO_FILL);
    }
}
