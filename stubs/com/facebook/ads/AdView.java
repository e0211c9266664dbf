/*
 * Stand-in for the Audience Network ad SDK (an ad service is not run here): a banner view that
 * loads and shows nothing, so the screens that place a banner run without reaching an ad server.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** No ad server here: nothing is loaded and the view stays empty. */
    public void loadAd() {
    }

    /** With no ad loaded the banner takes no height, so the screen's content keeps its room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
