package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the mobile ads SDK's rewarded ad (no ad service runs here). Nothing is fetched: the
 * ad loads on the main thread a second after loadAd has returned, or fails to if the device has no
 * network, and once shown it is a plain "Ad" dialog that the user watches to the end: after two
 * seconds the reward is granted, then the ad closes.
 */
public class RewardedAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        handler.postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                callback.onRewardedAdFailedToLoad(2);
                return;
            }
            callback.onRewardedAdLoaded();
        }, 1000);
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        AlertDialog ad = new AlertDialog.Builder(activity).setMessage("Ad").setCancelable(false).show();
        callback.onRewardedAdOpened();
        handler.postDelayed(() -> {
            callback.onUserEarnedReward(new RewardItem() {
            });
            ad.dismiss();
            callback.onRewardedAdClosed();
        }, 2000);
    }
}
