/*
 * Checks the launch screen: the Man tab starts selected with ManFragment in the content container
 * and a non-empty grid. Clicking the Girl and Favourite tabs should replace that fragment and move
 * the selection.
 */
package com.jaltetia.herobskins;

import androidx.fragment.app.Fragment;

import com.jaltetia.herobskins.ui.favorite.FavoriteFragment;
import com.jaltetia.herobskins.ui.girl.GirlFragment;
import com.jaltetia.herobskins.ui.man.ManFragment;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    /**
     * Looks the fragment up by container id on every call, so it returns the one placed there most
     * recently.
     */
    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    @Test
    public void startsOnManAndTabsSwapTheContent() {
        start();
        assertTrue(activity.findViewById(R.id.tab_man).isSelected());
        assertTrue(content() instanceof ManFragment);
        assertTrue(grid().getAdapter().getItemCount() > 0);

        tab(R.id.tab_girl);
        assertTrue(content() instanceof GirlFragment);
        tab(R.id.tab_favorite);
        assertTrue(content() instanceof FavoriteFragment);
        assertTrue(activity.findViewById(R.id.tab_favorite).isSelected());
        assertFalse(activity.findViewById(R.id.tab_man).isSelected());
    }
}
