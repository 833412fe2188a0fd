/*
 * Turns a SkinListModel into a load of an asset named after its image id, so image id "7" becomes
 * "skin7.png", cached under that filename. Factory lets Glide's registry create the loader, and
 * the context it holds supplies the AssetManager.
 */
package com.jaltetia.herobskins.p2d;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.jaltetia.herobskins.model.SkinListModel;

public class GlideSkinPreviewLoader implements ModelLoader<SkinListModel, Bitmap> {

    private final Context context;

    public GlideSkinPreviewLoader(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull SkinListModel model, int width, int height, @NonNull Options options) {
        // String concatenation turns a null image id into "skinnull.png".
        final String filename = "skin" + model.getImage_id() + ".png";
        // The cache key is the filename alone, so two models with the same image id share one
        // cached preview even if their counters or flags differ.
        return new LoadData<>(new ObjectKey(filename), new GlideSkinPreviewFetcher(context.getAssets(), filename));
    }

    @Override
    public boolean handles(@NonNull SkinListModel model) {
        return true;
    }

    static class Factory implements ModelLoaderFactory<SkinListModel, Bitmap> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public void teardown() {

        }

        @NonNull
        @Override
        public ModelLoader<SkinListModel, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new GlideSkinPreviewLoader(context);
        }
    }
}
