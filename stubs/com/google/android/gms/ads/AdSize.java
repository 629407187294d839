// Stand-in for the ad SDK's banner sizes, which are not served here.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Only BANNER exists here, without dimensions, unlike the SDK's many sizes.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
