package com.jaltetia.herobskins.p2d;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.jaltetia.herobskins.model.SkinListModel;

/**
 * The app's Glide module: a SkinListModel loads as the Preview2D image of its skin file.
 */
@GlideModule
public final class SkinGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(SkinListModel.class, Bitmap.class, new GlideSkinPreviewLoader.Factory(context));
    }
}
