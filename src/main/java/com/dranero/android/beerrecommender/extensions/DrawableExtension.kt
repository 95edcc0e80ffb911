package com.dranero.android.beerrecommender.extensions

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Method to compare if two drawable are the same in terms of being the same asset
 * returns true if the drawable to be compare is the same drawable that this is extending
 */
@JvmSynthetic
internal fun Drawable.compareTo(drawableToBeComparedWith: Drawable): Boolean {
    // Both drawables are rendered to 1x1 bitmaps, so different assets that produce the same single
    // pixel also compare equal.
    return this.toBitmap(1, 1)
        .sameAs(drawableToBeComparedWith.toBitmap(1, 1))
}
