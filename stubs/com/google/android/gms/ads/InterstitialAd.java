package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK's interstitial (no ad service runs here). Nothing is fetched: the
 * ad loads on the main thread a second after loadAd has returned, or fails to if the device has no
 * network, and once shown it is a plain "Ad" dialog that the user closes after two seconds.
 */
public class InterstitialAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        handler.postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                adListener.onAdFailedToLoad(2);
                return;
            }
            loaded = true;
            adListener.onAdLoaded();
        }, 1000);
    }

    public void show() {
        AlertDialog ad = new AlertDialog.Builder(context).setMessage("Ad").setCancelable(false).show();
        handler.postDelayed(() -> {
            ad.dismiss();
            adListener.onAdClosed();
        }, 2000);
    }
}
