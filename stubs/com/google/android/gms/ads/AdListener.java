// Stand-in for the ad service's listener (the ad service is not rebuilt): only the call the app makes.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
