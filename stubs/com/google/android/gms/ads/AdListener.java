// Stand-in for Google Mobile Ads' ad listener: there is no ad service here, so it is never told of a loaded ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
