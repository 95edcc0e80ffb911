package com.dranero.android.beesdsm.components.hexadsm.image

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.core.content.res.ResourcesCompat
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.extensions.loadImage

internal class ImageLoader {

    /**
     * Removes every occurrence of the marker and decodes the rest with the default Base64 flags.
     * Invalid Base64 throws and undecodable bytes give a null bitmap, and both cases return null.
     */
    private fun getBase64Image(context: Context, imageString: String): BitmapDrawable? {
        return try {
            val image64 = imageString.replace(BASE_64_TEXT, "")
            val decode = Base64.decode(image64, 0)
            val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            bitmap?.let { BitmapDrawable(context.resources, it) }
        } catch (err: Throwable) {
            null
        }
    }

    private fun getDefaultImage(resources: Resources): Drawable? {
        return ResourcesCompat.getDrawable(resources, R.drawable.ic_generic, null)
    }

    /**
     * A URL default is fetched first, and its listener is given getImage so it can continue with
     * the main image. Otherwise the default is resolved locally, falling back to ic_generic,
     * before getImage runs.
     */
    private fun getEmptyStateImage(
        context: Context,
        image: String?,
        defaultImageUrl: String?,
        callback: (Drawable?, Boolean) -> Unit
    ) {
        val defaultImage = getDefaultImage(context.resources)
        if (isUrlImage(defaultImageUrl)) {
            val emptyStateImageListener = EmptyStateListener(context, image, defaultImage, callback, ::getImage)
            context.loadImage(defaultImageUrl, emptyStateImageListener)
        } else {
            val resolvedDefaultImage = resolveImage(defaultImageUrl, context, defaultImage)
            getImage(context, image, resolvedDefaultImage.first, callback)
        }
    }

    private fun getImage(
        context: Context,
        image: String?,
        defaultImage: Drawable?,
        callback: (Drawable?, Boolean) -> Unit
    ) {
        // Only URLs take the asynchronous path, and the listener substitutes defaultImage when the
        // fetch yields nothing.
        if (isUrlImage(image)) {
            val imageListener = ImageListener(callback, defaultImage)
            context.loadImage(image, imageListener)
        } else {
            val resolvedImage = resolveImage(image, context, defaultImage)
            callback.invoke(resolvedImage.first, resolvedImage.second)
        }
    }

    private fun getLocalImage(context: Context, emptyImage: String): Drawable? {
        return try {
            // A digit string beyond Int range throws NumberFormatException, and an unknown id
            // throws from getDrawable. Both are caught and give null.
            val localImage = emptyImage.toInt()
            ResourcesCompat.getDrawable(context.resources, localImage, null)
        } catch (err: Throwable) {
            null
        }
    }

    private fun isBase64(string: String, body: () -> Drawable?): Drawable? {
        return if (string.contains(BASE_64_TEXT))
            return body.invoke()
        else null
    }

    private fun isImageId(string: String, body: () -> Drawable?): Drawable? {
        // Accepts digits only, so an empty string or a signed number is not treated as an id.
        val pattern = "^\\d+$"
        val patternRegex = Regex(pattern)
        return if (patternRegex.matches(string))
            return body.invoke()
        else null
    }

    private fun isUrlImage(string: String?): Boolean {
        // Uses contains rather than a prefix check, so the scheme may appear anywhere in the
        // string; null gives false.
        return string?.contains("https://") == true || string?.contains("http://") == true
    }

    private fun resolveImage(
        image: String?,
        context: Context,
        defaultImage: Drawable?
    ): Pair<Drawable?, Boolean> {
        val base64Image = image?.let { safeImage ->
            isBase64(safeImage) {
                getBase64Image(context, safeImage)
            }
        }
        val imageId = image?.let { safeImage ->
            isImageId(safeImage) {
                getLocalImage(context, safeImage)
            }
        }

        // The flag is true whenever neither form produced a drawable, even if defaultImage is
        // itself null. For example, "42" naming no resource makes getLocalImage return null, so
        // the result is (defaultImage, true).
        var useDefaultImage = base64Image == null && imageId == null
        val resolvedImage = base64Image
            ?: imageId
            ?: run {
                defaultImage
            }
        return resolvedImage to useDefaultImage
    }

    fun loadImage(
        context: Context,
        image: String?,
        defaultImageUrl: String?,
        onFinished: (Drawable?, Boolean) -> Unit
    ) {
        getEmptyStateImage(context, image, defaultImageUrl, onFinished)
    }

    companion object {
        private const val BASE_64_TEXT = "base64;"
    }
}
