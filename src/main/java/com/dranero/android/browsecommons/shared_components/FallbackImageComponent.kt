/*
 * An image view that scales its picture to fit, centered, and resolves ImageUtilsDI from Koin only
 * on first access; it keeps no props.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.java.KoinJavaComponent
import unnamed.ImageProps

class FallbackImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * inject returns a Lazy, so the Koin lookup is deferred until imageUtilsDI is first read.
     */
    private val imageUtilsLazy: Lazy<ImageUtilsDI> = KoinJavaComponent.inject(ImageUtilsDI::class.java)
    private val imageUtilsDI: ImageUtilsDI
        get() = imageUtilsLazy.value

    // Props are not retained: reads always return null.
    var props: ImageProps?
        get() = null
        set(value) {}

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
