/*
 * Stand-in for the Audience Network ad SDK (an ad service is not run here): an interstitial that
 * never loads, so the screens' "show when loaded" checks never show one.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
