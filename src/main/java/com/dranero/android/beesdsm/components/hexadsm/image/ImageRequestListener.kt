/*
 * Routes Glide request events into a single onFinished hook, passing null on failure and the
 * loaded drawable on success.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal abstract class ImageRequestListener : RequestListener<Drawable> {

    abstract fun onFinished(drawable: Drawable?)

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onFinished(null)
        // Returning false lets Glide go on with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onFinished(resource)
        // Returning true marks the event as handled, so Glide does not set the resource on the
        // target itself.
        return true
    }
}
