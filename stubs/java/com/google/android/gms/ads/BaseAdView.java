package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' BaseAdView (ads SDK): an empty view; loading an ad fetches
 * nothing and the view stays empty.
 */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * A second call just overwrites here; the real BaseAdView throws IllegalStateException once an
     * ad unit ID has been set.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Nothing is fetched. */
    public void loadAd(AdRequest request) {
    }
}
