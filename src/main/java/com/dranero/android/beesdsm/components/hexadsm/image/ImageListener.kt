/*
 * Passes the result of a finished image request to a callback, using the default drawable when the
 * result is null and flagging that it did so.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import android.graphics.drawable.Drawable

internal class ImageListener(
    val callback: (Drawable?, Boolean) -> Unit,
    private val defaultImage: Drawable?
) : ImageRequestListener() {

    override fun onFinished(drawable: Drawable?) {
        val useDefaultImage = drawable == null
        callback.invoke(drawable ?: defaultImage, useDefaultImage)
    }
}
