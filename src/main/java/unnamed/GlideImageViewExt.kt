/*
 * Loads images through Glide into an ImageView, from a URL or a drawable resource id. loadUrl can
 * set one drawable as both placeholder and error image, and can set a size override. The callback
 * variants attach a RequestListener that calls the given lambdas on failure or on success. Every
 * listener returns false, so Glide still finishes the request in its usual way.
 * loadUrlWithSuccessCallback submits the request without using the view as its target.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun ImageView.loadUrl(url: String?, placeholder: Int? = R.drawable.image_placeholder, size: Int? = null) {
    val request = Glide.with(this).load(url)
    // One drawable serves as both the placeholder and the error image; passing null sets neither.
    placeholder?.let { request.placeholder(it).error(it) }
    // override with a single value requests a square of that many pixels per side, so 200 asks for
    // 200 by 200.
    size?.let { request.override(it) }
    request.into(this)
}

fun ImageView.loadUrlWithCallbacks(
    url: String?,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    Glide.with(this).load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onError?.invoke()
                // Returning false leaves the request unconsumed, so Glide still applies its normal
                // failure handling to the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                // Returning false lets Glide set the loaded drawable on the ImageView as usual
                // after the callback runs.
                return false
            }
        }).into(this)
}

fun ImageView.loadResourceWithCallbacks(
    drawableId: Int,
    onSuccess: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // Follows the same flow as loadUrlWithCallbacks, except that the model is a drawable resource
    // id rather than a URL.
    Glide.with(this)
        .load(drawableId)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onError?.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke()
                return false
            }
        })
        .into(this)
}


/**
 * onSuccess is required here, and the request ends in submit() rather than into(this). The image
 * is fetched, but it is not shown in this ImageView; the view only scopes the Glide request.
 */
fun ImageView.loadUrlWithSuccessCallback(
    url: String?,
    onSuccess: () -> Unit,
    onError: (() -> Unit)?
) {
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                onError?.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess()
                return false
            }
        }).submit()
}
