// Stand-in for the ad service's listener, written for this project: no ad service is reached here.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial. No ad ever shows, so onAdClosed is never called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
