package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the mobile ads SDK (no ad service runs here): the rewarded ad's load callbacks.
 */
public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
