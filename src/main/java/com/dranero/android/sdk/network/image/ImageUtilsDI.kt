/*
 * Loads network images into ImageViews through GlideUtils by turning an ImageProps, or the same
 * values as arguments, into Glide options. URLs in IGNORE_URL_LIST only show the fallback
 * drawable. GIFs load directly. Other URLs go through a resizing service, with the original URL as
 * the error fallback.
 */
package com.dranero.android.sdk.network.image

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.widget.ImageView

import com.fullstory.instrumentation.InstrumentInjector

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat

class ImageUtilsDI(private val isProdEnvironment: Boolean?) {

    companion object {
        // URL values that are treated as "no image" and show the fallback resource instead
        val IGNORE_URL_LIST = listOf("false", "true", "", "null", "url")
    }

    /**
     * Turns on disk caching and adds the transform that matches scaleType, while DEFAULT adds
     * none. The placeholder is set only if its id resolves, so the default 0 leaves it unset.
     */
    private fun getRequestOptions(scaleType: ScaleType, placeholderResId: Int, context: Context): RequestOptions {
        var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        when (scaleType) {
            ScaleType.CENTER_INSIDE -> requestOptions = requestOptions.centerInside()
            ScaleType.CENTER_CROP -> requestOptions = requestOptions.centerCrop()
            ScaleType.FIT_CENTER -> requestOptions = requestOptions.fitCenter()
            ScaleType.CIRCLE_CROP -> requestOptions = requestOptions.circleCrop()
            else -> {}
        }
        if (context.isAValidResource(placeholderResId)) {
            requestOptions = requestOptions.placeholder(placeholderResId)
        }
        return requestOptions
    }

    /**
     * Only an explicit true picks the production host, so false and null both use the other host.
     * The source URL is encoded, and sizes of 0 are sent as 0.
     */
    private fun getResizeImageUrl(imageUrl: String, width: Int, height: Int): String {
        return if (isProdEnvironment == true) {
            "https://image-resizer.example?source=%s&height=%s&width=%s".format(Uri.encode(imageUrl), height, width)
        } else {
            "https://image-resizer-uat.example?source=%s&height=%s&width=%s".format(Uri.encode(imageUrl), height, width)
        }
    }

    /**
     * Any exception from the lookup, such as an unknown id, counts as invalid instead of
     * propagating.
     */
    private fun Context.isAValidResource(resourceId: Int): Boolean {
        return runCatching { ContextCompat.getDrawable(this, resourceId) != null }.getOrDefault(false)
    }

    fun setImageFromUrl(
        context: Context,
        url: String,
        imageView: ImageView,
        scaleType: ScaleType = ScaleType.DEFAULT,
        loadImageResId: Int = 0,
        height: Int = 0,
        width: Int = 0
    ) {
        // Passes 0 as the fallback id, so no error drawable is used.
        setImageFromUrlWithLoadImage(context, url, imageView, scaleType, loadImageResId, 0, height, width)
    }

    fun setImageFromUrlWithLoadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        scaleType: ScaleType = ScaleType.DEFAULT,
        loadImageResId: Int = 0,
        fallbackImageResId: Int = 0,
        height: Int = 0,
        width: Int = 0
    ) {
        setImageFromUrl(
            ImageProps(context, url, imageView, scaleType, loadImageResId, fallbackImageResId, height, width)
        )
    }

    @SuppressLint("CheckResult")
    fun setImageFromUrl(imageProps: ImageProps) {
        // The match is exact and case-sensitive. If the fallback id does not resolve, the view is
        // left unchanged.
        if (IGNORE_URL_LIST.contains(imageProps.url)) {
            if (imageProps.context.isAValidResource(imageProps.fallbackImageResId)) {
                InstrumentInjector.Resources_setImageResource(imageProps.imageView, imageProps.fallbackImageResId)
            }
        } else {
            val requestOptions = getRequestOptions(imageProps.scaleType, imageProps.loadImageResId, imageProps.context)
            if (imageProps.context.isAValidResource(imageProps.fallbackImageResId)) {
                requestOptions.error(imageProps.fallbackImageResId)
            }
            // The check ignores case, so ".GIF" also loads directly. A query string after the
            // extension sends the URL to the resize path.
            if (!imageProps.url.endsWith(".gif", ignoreCase = true)) {
                // These fallback options add a width-by-height override, so if the resized URL
                // fails, the original URL is requested at that size.
                val requestOptionsFallback = requestOptions.override(imageProps.width, imageProps.height)
                GlideUtils.downloadImage(
                    imageProps.context,
                    getResizeImageUrl(imageProps.url, imageProps.width, imageProps.height),
                    imageProps.imageView,
                    requestOptions,
                    imageProps.url,
                    requestOptionsFallback
                )
            } else {
                GlideUtils.downloadImage(imageProps.context, imageProps.url, imageProps.imageView, requestOptions)
            }
        }
    }
}
