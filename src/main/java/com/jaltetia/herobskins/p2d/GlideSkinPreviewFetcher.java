/*
 * Glide fetcher that opens an asset by path, decodes it into a bitmap, converts it with
 * Preview2D.create and delivers the converted bitmap. loadData does all of this synchronously on
 * the calling thread. Any exception along the way goes to onLoadFailed, so a missing or broken
 * asset fails only its own load.
 */
package com.jaltetia.herobskins.p2d;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.InputStream;

public class GlideSkinPreviewFetcher implements DataFetcher<Bitmap> {

    private final AssetManager assetManager;
    private final String assetPath;

    public GlideSkinPreviewFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Bitmap> callback) {
        try (InputStream inputStream = assetManager.open(assetPath)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            final Bitmap image = Preview2D.create(bitmap);
            // The source bitmap is freed before delivery, so create has to return a different
            // bitmap object for the callback to receive usable pixels.
            bitmap.recycle();
            callback.onDataReady(image);
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
        // Cannot cancel.
    }

    @Override
    public Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
