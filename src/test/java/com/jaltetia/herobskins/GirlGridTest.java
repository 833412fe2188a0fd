/*
 * Opens the Girl tab on an empty store and checks the skins it generates: 270 of them, ids 260 to
 * 529 and numbers one less, after which the first-open flag is false. Rewards are then cleared so
 * that taps open skins directly, and the test expects the second tap to show an ad dialog in place
 * of opening one.
 */
package com.jaltetia.herobskins;

import com.jaltetia.herobskins.model.SkinListModel;

import org.junit.Test;

import io.paperdb.Paper;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GirlGridTest extends AppTest {

    @Test
    public void girlSkinsAreNumberedAsInManAndEverySecondTapShowsAnAd() {
        start();
        activity.findViewById(R.id.tab_girl).performClick();
        // Only the looper is idled, not settled, so the list is changed before the refresh that
        // reads it.
        shadowOf(getMainLooper()).idle();
        ArrayList<SkinListModel> girls = stored("GirlSkinList");
        assertEquals(270, girls.size());
        assertFalse(Paper.book().read("isFirstOpenGirl", true));
        for (int i = 0; i < 270; i++) {
            assertEquals(String.valueOf(260 + i), girls.get(i).getImage_id());
            assertEquals(259 + i, girls.get(i).getNumber());
            girls.get(i).setReward(false);
        }
        // Read back by the refresh that follows the first open.
        Paper.book().write("GirlSkinList", girls);
        settle(1100);

        tap(1);
        // The opened number is used as an index into ManSkinList: image 261 has number 260, and
        // Man's entry 260 has id 261.
        assertEquals("261", stored("ManSkinList").get(opened()).getImage_id());
        tap(0);
        settle(1100);
        assertTrue(dialog().isShowing());
        assertNull(opened());
    }
}
