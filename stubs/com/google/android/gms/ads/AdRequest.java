// Stand-in for the ad service's request, written for this project: no ad service is reached here.
package com.google.android.gms.ads;

/**
 * An empty request, made only by its builder.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
