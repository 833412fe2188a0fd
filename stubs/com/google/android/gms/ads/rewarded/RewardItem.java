package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the mobile ads SDK (not served here): the reward a user earns.
 */
public interface RewardItem {
}
