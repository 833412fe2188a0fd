/*
 * Shows a modal yes-or-no dialog that offers to unlock a skin and reports the choice through the
 * listener.
 */
package com.jaltetia.herobskins.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.jaltetia.herobskins.R;

public class RewardDialogUtils {

    public static void show(Context context, IOnRewardDialogResultListener listener) {
        // The dialog cannot be cancelled, so back presses and outside taps cannot close it. The
        // listener fires only from a button, once, with true for unlock and false for close.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                .setTitle(R.string.title_reward)
                .setMessage(R.string.message_reward)
                .setCancelable(false)
                .setPositiveButton(R.string.title_unlock, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onResult(true);
                })
                .setNegativeButton(R.string.close, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onResult(false);
                });



        alertDialogBuilder.show();
    }

    public interface IOnRewardDialogResultListener {
        void onResult(boolean isAgree);
    }
}
