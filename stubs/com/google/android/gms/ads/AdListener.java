package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK (no ad service runs here): the interstitial's callbacks.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
