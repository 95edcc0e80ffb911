/*
 * An image request listener that, when the request finishes, uses defaultImage in place of a null
 * drawable and passes that drawable, the image string and the original onFinished to
 * loadEmptyStateCallback.
 */
package com.dranero.android.beesdsm.components.hexadsm.image

import android.content.Context
import android.graphics.drawable.Drawable

internal class EmptyStateListener(
    val context: Context,
    val image: String?,
    private val defaultImage: Drawable?,
    private val onFinished: (Drawable?, Boolean) -> Unit,
    val loadEmptyStateCallback: (
        Context,
        String?,
        Drawable?,
        onFinished: (Drawable?, Boolean) -> Unit
    ) -> Unit

) : ImageRequestListener() {
    override fun onFinished(drawable: Drawable?) {
        val drawableState: Drawable? = drawable ?: defaultImage
        loadEmptyStateCallback(context, image, drawableState, onFinished)
    }
}
