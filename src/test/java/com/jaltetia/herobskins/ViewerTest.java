/*
 * Follows a tap on the fourth Man card into ViewSkinActivity and checks its skin preview, its six
 * install slides and the favourite toggle. The toggle is checked through the favourites tab in
 * both directions.
 */
package com.jaltetia.herobskins;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltetia.herobskins.activity.ViewSkinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ViewerTest extends AppTest {

    @Test
    public void showsTheTappedSkinItsSlidesAndAFavouriteToggle() throws Exception {
        start();
        tap(3);
        // Robolectric records the started intent without launching it, so the viewer is built from
        // that intent here.
        ViewSkinActivity viewer = Robolectric.buildActivity(ViewSkinActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView slides = viewer.findViewById(R.id.rv_instruction);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) slides.getAdapter();
        assertEquals(6, adapter.getItemCount());
        ImageView[] shown = new ImageView[6];
        for (int i = 0; i < 6; i++) {
            // Each slide is created and bound directly, because a horizontal list does not lay out
            // all six at once.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(slides, 0);
            adapter.bindViewHolder(holder, i);
            shown[i] = holder.itemView.findViewById(R.id.view_instruction_slide);
        }
        // On a freshly generated store, card 3 holds skin id 4.
        assertEquals(skinFile("4").getPixel(0, 0), colour(viewer.findViewById(R.id.skin_image), 64.0 / 272, 0.125));
        for (int i = 0; i < 6; i++) {
            // The slides are the drawables i1 to i6, in adapter order.
            int slide = viewer.getResources().getIdentifier("i" + (i + 1), "drawable", viewer.getPackageName());
            assertEquals(BitmapFactory.decodeResource(viewer.getResources(), slide).getPixel(0, 0), colour(shown[i], 0.5, 0.5));
        }

        Button favorite = viewer.findViewById(R.id.btn_favorite);
        assertEquals(viewer.getString(R.string.add_favorite), favorite.getText().toString());
        favorite.performClick();
        assertEquals(viewer.getString(R.string.remove_favorite), favorite.getText().toString());
        tab(R.id.tab_favorite);
        // The toggle wrote ManSkinList, so the favourites tab now lists the one skin.
        assertEquals(1, grid().getAdapter().getItemCount());
        favorite.performClick();
        tab(R.id.tab_man);
        // Leaving the tab and returning rebuilds its content, so it reads the cleared flag and
        // shows the empty state.
        tab(R.id.tab_favorite);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_item).getVisibility());
    }
}
