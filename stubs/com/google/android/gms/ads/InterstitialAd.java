// Stand-in for the ad service's interstitial, written for this project: no ad service is reached here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that never loads, so callers always go on at once without it.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
