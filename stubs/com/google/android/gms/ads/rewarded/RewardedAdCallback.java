package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the mobile ads SDK (no ad service runs here): the rewarded ad's show callbacks.
 */
public abstract class RewardedAdCallback {

    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
