/*
 * Drives the Man tab: 1895 skins generated on first open, stored counts on the cards, a delayed
 * refresh, the sort menu, ads on some taps, unlocking a rewarded skin after its ad, and behaviour
 * without a network. The settle lengths follow the delays in the code: the refresh waits about a
 * second, and InterstitialAd loads a second after loadAd and closes its dialog two seconds after
 * show. opened() pops the next started intent, so each call sees only starts made since the one
 * before.
 */
package com.jaltetia.herobskins;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.jaltetia.herobskins.model.SkinListModel;

import org.junit.Test;

import io.paperdb.Paper;

import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManGridTest extends AppTest {

    @Test
    public void firstOpenGeneratesAndStoresTheSkins() {
        start();
        ArrayList<SkinListModel> skins = stored("ManSkinList");
        assertEquals(1895, skins.size());
        assertEquals(1895, grid().getAdapter().getItemCount());
        assertFalse(Paper.book().read("isFirstOpenMan", true));
        for (int i = 1; i <= 1895; i++) {
            SkinListModel skin = skins.get(i - 1);
            assertEquals(String.valueOf(i), skin.getImage_id());
            // Each skin's number is its id minus one, which is also its index in the stored list.
            assertEquals(i - 1, skin.getNumber());
            // Only ids divisible by three may carry a reward: id 3 may, id 4 must not.
            assertTrue(i % 3 == 0 || !skin.isReward());
        }
    }

    @Test
    public void laterOpenShowsTheStoredSkins() throws Exception {
        storeMan(skin(1, 10, 20, 30, false, false), skin(2, 11, 21, 31, true, false));
        start();
        assertEquals(2, grid().getAdapter().getItemCount());
        View plain = card(0), rewarded = card(1);
        assertEquals("10", text(plain, R.id.tv_viewed));
        assertEquals("20", text(plain, R.id.tv_download));
        assertEquals("30", text(plain, R.id.tv_stars));
        assertEquals(View.GONE, plain.findViewById(R.id.img_reward).getVisibility());
        assertEquals(View.VISIBLE, rewarded.findViewById(R.id.img_reward).getVisibility());
        // A rewarded card also gets its own background colour.
        assertEquals(activity.getColor(R.color.bg_color_rewarded),
                ((CardView) rewarded).getCardBackgroundColor().getDefaultColor());
        // The skin file's top-left pixel is expected at 0.5 * 64 / 272 of the preview's width and
        // one eighth of its height.
        assertEquals(skinFile("2").getPixel(0, 0), colour(rewarded.findViewById(R.id.skin_image), 0.5 * 64 / 272, 0.125));
    }

    @Test
    public void refreshReadsTheStoreAgainAfterOneSecond() {
        storeMan(skin(1, 1, 1, 1, false, false));
        start();
        storeMan(skin(1, 1, 1, 1, false, false), skin(2, 2, 2, 2, false, false));
        refresh();
        // Right after onRefresh the grid still shows the old single skin; the new list appears
        // only once the delay has passed.
        assertEquals(1, grid().getAdapter().getItemCount());
        settle(1100);
        assertEquals(2, grid().getAdapter().getItemCount());
    }

    @Test
    public void sortsHighestFirstAndLastSkinRestoresTheStoredOrder() {
        storeMan(skin(1, 5, 1, 9, false, false), skin(2, 9, 3, 5, false, false), skin(3, 1, 2, 1, false, false));
        start();
        // Downloads are 1, 3 and 2, so highest first puts skins 2, 3 and 1 in that order.
        assertArrayEquals(new String[]{"3", "2", "1"}, sortBy(R.id.action_sort_by_download, R.id.tv_download));
        assertArrayEquals(new String[]{"9", "5", "1"}, sortBy(R.id.action_sort_by_eye, R.id.tv_viewed));
        assertArrayEquals(new String[]{"9", "5", "1"}, sortBy(R.id.action_sort_by_star, R.id.tv_stars));
        // Last skin brings back the stored order, so the download counts read 1, 3, 2 again.
        assertArrayEquals(new String[]{"1", "3", "2"}, sortBy(R.id.action_last_skin, R.id.tv_download));
    }

    /** Picks the menu item, then reads one count off the three cards, in the grid's order. */
    private String[] sortBy(int menuItem, int count) {
        shadowOf(activity).clickMenuItem(menuItem);
        settle(1100);
        return new String[]{text(card(0), count), text(card(1), count), text(card(2), count)};
    }

    @Test
    public void tapOpensTheSkinAndEveryThirdTapShowsAnAdFirst() {
        storeMan(skin(1, 1, 1, 1, false, false), skin(2, 2, 2, 2, false, false));
        start();
        tap(1);
        // Skin 2 has number 1; the first two taps open at once.
        assertEquals(Integer.valueOf(1), opened());
        tap(0);
        assertEquals(Integer.valueOf(0), opened());
        tap(1);
        settle(1100);
        // The third tap shows the ad in place of the skin: 1100 ms covers the one-second load.
        assertTrue(dialog().isShowing());
        assertNull(opened());
        settle(2000);
        assertFalse(dialog().isShowing());
        // The ad dialog closes after two seconds, and only then does the tapped skin open.
        assertEquals(Integer.valueOf(1), opened());
    }

    @Test
    public void rewardedSkinUnlocksAtItsNumberAfterTheAd() {
        // Only skin 3 is rewarded, and sorting by downloads puts it at card 0.
        storeMan(skin(1, 1, 1, 1, false, false), skin(2, 2, 2, 2, false, false), skin(3, 3, 3, 3, true, false));
        start();
        shadowOf(activity).clickMenuItem(R.id.action_sort_by_download);
        settle(100);
        tap(0);
        androidx.appcompat.app.AlertDialog reward = (androidx.appcompat.app.AlertDialog) dialog();
        reward.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(3000);
        // Declining leaves the reward dialog as the latest one: no ad starts and nothing opens.
        assertSame(reward, dialog());
        assertNull(opened());

        tap(0);
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        AlertDialog loading = (AlertDialog) dialog();
        assertTrue(loading.isShowing());
        // The loading dialog shows ads_loaded while the ad spends its one second loading.
        assertEquals(activity.getString(R.string.ads_loaded), shadowOf(loading).getMessage());
        settle(1000);
        assertFalse(loading.isShowing());
        assertTrue(dialog().isShowing());
        // The reward is still set while the ad is on screen; it is cleared only when the ad
        // closes.
        assertTrue(stored("ManSkinList").get(2).isReward());
        settle(2000);
        ArrayList<SkinListModel> skins = stored("ManSkinList");
        assertEquals(3, skins.size());
        assertEquals("3", skins.get(2).getImage_id());
        // The stored list keeps its stored order and size; only entry 2 loses its reward, even
        // though the grid is sorted.
        assertFalse(skins.get(2).isReward());
        assertEquals("1", skins.get(0).getImage_id());
        assertEquals(Integer.valueOf(2), opened());
    }

    @Test
    public void offlineTheAdsGiveUpAndOnlyThePlainSkinOpens() {
        storeMan(skin(1, 1, 1, 1, false, false), skin(2, 2, 2, 2, true, false));
        start();
        // With no active network, each ad load fails a second after it starts.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        tap(0);
        tap(0);
        opened();
        // These calls drop the starts from the first two taps, so the check below sees only the
        // third tap.
        opened();
        tap(0);
        settle(1100);
        // Without a loaded ad, the third tap still opens skin 1, number 0.
        assertEquals(Integer.valueOf(0), opened());

        tap(1);
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Dialog loading = dialog();
        settle(1000);
        assertSame(loading, dialog());
        assertFalse(loading.isShowing());
        // When the ad cannot load, the loading dialog closes, the rewarded skin stays locked and
        // nothing opens.
        assertNull(opened());
        assertTrue(stored("ManSkinList").get(1).isReward());
    }
}
