// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    public String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
