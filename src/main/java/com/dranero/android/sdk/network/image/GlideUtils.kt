/*
 * Starts a Glide load of a URL into an ImageView with memory caching skipped, optionally chained
 * to an error request for a second URL with its own options, and retries once if building the
 * request throws.
 */
package com.dranero.android.sdk.network.image

import android.app.Activity
import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import com.bumptech.glide.request.RequestOptions

object GlideUtils {

    internal fun downloadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        options: RequestOptions,
        fallbackUrl: String? = null,
        fallbackOptions: RequestOptions? = null
    ) {
        val result = runCatching {
            Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .error(fallbackOptions?.let {
                    Glide.with(context).load(fallbackUrl).skipMemoryCache(true).apply(fallbackOptions)
                })
                .apply(options)
                .into(imageView)
        }
        // The retry runs only for an Activity that is not destroyed, and it drops all options and
        // the error request.
        if (result.isFailure && context is Activity && !context.isDestroyed) {
            Glide.with(context).load(url).skipMemoryCache(true).into(imageView)
        }
    }
}
