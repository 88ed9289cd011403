// Stand-in for the ad SDK (see README): no ad server can run here, so every request reports "no fill".
package com.facebook.ads;

/** An ad that can be requested. */
public interface Ad {
    /** Nothing is loaded here, so there is nothing to release. */
    default void destroy() {
    }
}
