package com.dranero.android.beesdsm.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/** Loads the image at [url] with Glide; [listener] gets the drawable or the failure. */
fun Context.loadImage(url: String?, listener: RequestListener<Drawable>) {
    Glide.with(this).load(url).listener(listener).submit()
}
