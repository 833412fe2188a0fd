package com.jaltetia.herobskins.p2d;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests keeps. The app adds no options of its own.
 */
public final class GlideOptions extends RequestOptions {
}
