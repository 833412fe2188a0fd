package com.jaltetia.herobskins;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.jaltetia.herobskins.activity.MainActivity;
import com.jaltetia.herobskins.model.SkinListModel;
import com.jaltetia.herobskins.utils.AdsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.paperdb.Paper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its user does, from MainActivity, on an empty store, and acts on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MainActivity activity;

    @Before
    public void emptyStore() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        AdsUtils.clickOnItem = 0;
    }

    @After
    public void stopGlide() {
        Glide.tearDown();
    }

    /** Stores skins as an earlier run of the Man tab would have. */
    protected static void storeMan(SkinListModel... skins) {
        Paper.book().write("ManSkinList", new ArrayList<>(Arrays.asList(skins)));
        Paper.book().write("isFirstOpenMan", false);
    }

    protected static SkinListModel skin(int id, int views, int downloads, int stars, boolean reward, boolean favorite) {
        return new SkinListModel(String.valueOf(id), views, downloads, stars, reward, favorite, id - 1);
    }

    protected static ArrayList<SkinListModel> stored(String key) {
        return Paper.book().read(key);
    }

    /** Starts the app and waits out the grid's first refresh. */
    protected void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1100);
    }

    /** Runs the main looper over ms of clock time, leaving Glide's threads time to deliver. */
    protected static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    protected RecyclerView grid() {
        return activity.findViewById(R.id.recyclerView);
    }

    protected View card(int position) {
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    protected String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    protected void tab(int id) {
        activity.findViewById(id).performClick();
        settle(1100);
    }

    /** A finger's tap in the middle of the card at this position. */
    protected void tap(int position) {
        View card = card(position);
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    /**
     * What a swipe down on the grid ends in: its fragment, the SwipeRefreshLayout's listener, is
     * told to refresh. (The swipe itself ends only once its animation has been drawn.)
     */
    protected void refresh() {
        ((SwipeRefreshLayout.OnRefreshListener) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer)).onRefresh();
        shadowOf(getMainLooper()).idle();
    }

    /** The skin number that the next activity started was opened with, or null. */
    protected Integer opened() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getIntExtra("positionSkin", -1);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The bitmap that the view shows, once Glide's threads have delivered it (in five seconds). */
    protected static Bitmap shown(ImageView view) throws InterruptedException {
        for (int tries = 0; view.getDrawable() == null && tries < 250; tries++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    protected static int colour(ImageView view, double x, double y) throws InterruptedException {
        Bitmap bitmap = shown(view);
        return bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()));
    }

    /** The app's skin file for this id. */
    protected static Bitmap skinFile(String id) throws Exception {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("skin" + id + ".png"));
    }
}
