/*
 * Checks Preview2D, which draws a skin's front and back side by side into a 272 x 256 bitmap, both
 * through Glide and on skins built here. madeSkin paints known colours into fixed areas of a 64 x
 * 64 skin, and the tests look for them in the preview. They check the face in front, the back of
 * the head beyond a transparent gap, arm width for wide and slim skins, and identical output for
 * the same skin scaled to 128 px.
 */
package com.jaltetia.herobskins;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaltetia.herobskins.model.SkinListModel;
import com.jaltetia.herobskins.p2d.GlideRequests;
import com.jaltetia.herobskins.p2d.Preview2D;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PreviewTest extends AppTest {

    /**
     * Opaque ARGB colours, so a transparent preview pixel (0) can never match any of them.
     */
    private static final int FACE = 0xFFFF0000, BACK = 0xFF0000FF, ARM = 0xFF00FF00, SLEEVE = 0xFFFFFF00;

    @Test
    public void glideLoadsASkinAsItsPreviewAndAMissingFileAsNothing() throws Exception {
        start();
        // The app's request manager factory makes each request manager a GlideRequests.
        assertTrue(Glide.with(activity) instanceof GlideRequests);
        ImageView view = new ImageView(activity);
        // Exact pixel layout params give Glide a target size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(272, 256));
        Glide.with(activity).load(new SkinListModel("7", 0, 0, 0, false, false, 6)).into(view);
        Bitmap expected = Preview2D.create(skinFile("7"));
        // sameAs compares every pixel of the preview loaded by Glide with one drawn directly from
        // the same file.
        assertTrue(expected.sameAs(shown(view)));

        // The load for id 0 is expected to fail and leave the view without a drawable; settle
        // gives that result time to arrive.
        Glide.with(activity).load(new SkinListModel("0", 0, 0, 0, false, false, -1)).into(view);
        settle(300);
        assertNull(view.getDrawable());
    }

    /** A 64 px skin with a face, the back of the head, arms and the left sleeve's front. */
    private static Bitmap madeSkin(boolean slim) {
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(skin);
        fill(canvas, 8, 8, 16, 16, FACE);
        fill(canvas, 24, 8, 32, 16, BACK);
        fill(canvas, 44, 20, 48, 32, ARM);
        fill(canvas, 36, 52, 40, 64, ARM);
        fill(canvas, 52, 52, 56, 64, SLEEVE);
        if (!slim) {
            // Rows 20 to 32 at x 52 to 56 are painted only on the wide skin, so the slim skin's
            // arm area is three pixels narrower there.
            fill(canvas, 52, 20, 56, 32, ARM);
        }
        return skin;
    }

    private static void fill(Canvas canvas, int left, int top, int right, int bottom, int colour) {
        Paint paint = new Paint();
        paint.setColor(colour);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Test
    public void frontAndBackStandSideBySideWithATransparentGap() {
        Bitmap preview = Preview2D.create(madeSkin(false));
        assertEquals(272, preview.getWidth());
        assertEquals(256, preview.getHeight());
        // x 64 on the front figure and x 144 + 64 on the back figure land on the same height of
        // the head.
        assertEquals(FACE, preview.getPixel(64, 32));
        assertEquals(BACK, preview.getPixel(144 + 64, 32));
        // x 136 lies in the gap between the two figures and stays fully transparent.
        assertEquals(0, preview.getPixel(136, 32));
    }

    @Test
    public void slimSkinsGetThreePixelArms() {
        assertEquals(ARM, Preview2D.create(madeSkin(false)).getPixel(4, 100));
        Bitmap slim = Preview2D.create(madeSkin(true));
        // On the slim skin the outer column of the arm is empty, and arm colour starts further in,
        // at x 12.
        assertEquals(0, slim.getPixel(4, 100));
        assertEquals(ARM, slim.getPixel(12, 100));
        assertEquals(SLEEVE, slim.getPixel(118, 100));
    }

    @Test
    public void a128PixelSkinGivesTheSamePreview() {
        Bitmap slim = madeSkin(true);
        // Scaling by exactly two without filtering doubles every pixel, so both sizes must give
        // the same preview bitmap.
        assertTrue(Preview2D.create(Bitmap.createScaledBitmap(slim, 128, 128, false)).sameAs(Preview2D.create(slim)));
    }
}
