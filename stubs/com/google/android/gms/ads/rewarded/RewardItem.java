package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the mobile ads SDK (no ad service runs here): the reward a user earns.
 */
public interface RewardItem {
}
