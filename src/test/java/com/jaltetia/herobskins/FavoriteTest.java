/*
 * Checks the favourites tab against stored Man skins, some marked favourite. It expects only those
 * to be listed, their reward mark hidden, and a tapped one to open by its number. It also expects
 * new favourites to appear after a refresh, and the empty state when none are marked.
 */
package com.jaltetia.herobskins;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FavoriteTest extends AppTest {

    @Test
    public void showsOnlyFavouritesAndOpensThemWithoutTheRewardStep() {
        storeMan(skin(1, 1, 1, 1, false, false), skin(2, 2, 2, 2, true, true), skin(3, 3, 3, 3, false, true));
        start();
        tab(R.id.tab_favorite);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_item).getVisibility());
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(View.GONE, card(0).findViewById(R.id.img_reward).getVisibility());
        tap(0);
        // Card 0 is skin 2, the first favourite; skin() gives it number 2 - 1 = 1.
        assertEquals(Integer.valueOf(1), opened());

        storeMan(skin(1, 1, 1, 1, false, true), skin(2, 2, 2, 2, true, true), skin(3, 3, 3, 3, false, true));
        refresh();
        // The refresh reads the store again only after a delay, so the count is checked after
        // settling.
        settle(1100);
        assertEquals(3, grid().getAdapter().getItemCount());
    }

    @Test
    public void withoutFavouritesShowsTheEmptyState() {
        storeMan(skin(1, 1, 1, 1, false, false));
        start();
        tab(R.id.tab_favorite);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_item).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.swipe_container).getVisibility());
    }
}
