package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the mobile ads SDK's rewarded ad (not served here). Nothing is fetched: the ad
 * loads on the main thread a second after loadAd has returned, and once shown it is a plain "Ad"
 * dialog that the user watches to the end: after two seconds the reward is granted, then the ad
 * closes.
 */
public class RewardedAd {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        handler.postDelayed(callback::onRewardedAdLoaded, 1000);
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
