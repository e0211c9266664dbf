/*
 * Stand-in for the Audience Network ad SDK (an ad service is not run here): the banner size the
 * screens ask for.
 */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
