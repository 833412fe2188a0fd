package com.jaltetia.herobskins.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jaltetia.herobskins.R;
import com.jaltetia.herobskins.activity.ViewSkinActivity;
import com.jaltetia.herobskins.model.SkinListModel;

import dmax.dialog.SpotsDialog;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Shows an ad for a clicked skin, then opens ViewSkinActivity with the skin's number. Only the
 * four-argument constructor sets the skin and context the ad methods use.
 */
public class AdsUtils {

    private Activity activity;
    boolean isWatch = false;

    /**
     * Static and shared by every caller; only callers reset it.
     */
    public static int clickOnItem = 0;

    private SkinListModel skinListModel;
    private int position;
    private Context context;

    public AdsUtils() {

    }

    public AdsUtils(Activity activity) {
        this.activity = activity;
    }

    public AdsUtils(Activity activity, Context context, SkinListModel skinListModel, int position) {
        this.activity = activity;
        this.skinListModel = skinListModel;
        this.position = position;
        this.context = context;
    }


    public void showInterstitialAd() {


        final InterstitialAd mInterstitialAd = new InterstitialAd(activity);

        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");


        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // loadAd is asynchronous, so right after the call this is normally false and the ad is
        // shown from onAdLoaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // No ad to show: the skin opens as it does once an ad is closed.
                    onAdClosed();
                }

                @Override
                public void onAdClosed() {

                    // The skin opens only after the interstitial is closed.
                    Intent intent = new Intent(activity, ViewSkinActivity.class);
                    intent.putExtra("positionSkin", skinListModel.getNumber());
                    activity.startActivity(intent);
                }

                @Override
                public void onAdLeftApplication() {
                }
            });


        }

    }

    public void initAndLoadRewardAds() {

        AlertDialog alertDialog = new SpotsDialog.Builder()
                .setContext(activity)
                .setMessage(context.getResources().getString(R.string.ads_loaded))
                .setCancelable(false).build();
        alertDialog.show();

        // Cleared for each load so a reward from an earlier ad cannot open this skin.
        isWatch = false;

        final RewardedAd rewardedAd = new RewardedAd(activity, "YOUR_REWARDED_AD_UNIT_ID");

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                showRewardAds(rewardedAd);

                alertDialog.dismiss();
            }
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // Ad failed to load: no reward, so the skin stays locked until the user tries again.
                alertDialog.dismiss();

            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }


    public void showRewardAds(RewardedAd rewardedAd) {
        RewardedAdCallback adCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Ad opened.

            }

            @Override
            public void onRewardedAdClosed() {

                // Closing the ad opens the skin only if onUserEarnedReward ran first.
                if (isWatch) {
                    Intent intent = new Intent(activity, ViewSkinActivity.class);
                    intent.putExtra("positionSkin", skinListModel.getNumber());
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // User earned reward.
                skinListModel.setReward(false);

                // Writes the unlocked skin back into the stored list at its number, its index
                // there whatever the grid's order, so the next refresh shows it unlocked.
                ArrayList<SkinListModel> list = Paper.book().read("ManSkinList", new ArrayList<>());
                list.remove(skinListModel.getNumber());
                list.add(skinListModel.getNumber(), skinListModel);
                Paper.book().write("ManSkinList", list);
                // Set before the ad closes, which is when onRewardedAdClosed reads it.
                isWatch = true;
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                // Ad failed to display.

            }
        };
        rewardedAd.show(activity, adCallback);
    }

}
