// Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not served here): there is no ad
// network, so a load never completes and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Never true, unlike SDK.
     */
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
