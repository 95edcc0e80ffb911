package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.java.KoinJavaComponent
import unnamed.ComponentView
import unnamed.ImageProps as ImageProps4
import unnamed.ImageStyle as ImageStyle2
import com.dranero.android.browsecommons.R

/**
 * Loads and sets an image through the [ImageUtilsDI] SDK API. When `style.circle` is `true`, the
 * image is rendered as a circle, otherwise it uses the default scale type.
 */
class ImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr),
    ComponentView<ImageProps4, Any?, ImageStyle2> {

    /**
     * Koin resolves ImageUtilsDI on first access only, so constructing the view does not look it
     * up; the first render that loads an image does.
     */
    private val imageUtilsDiLazy: Lazy<ImageUtilsDI> = KoinJavaComponent.inject(ImageUtilsDI::class.java)
    private val imageUtilsDI: ImageUtilsDI get() = imageUtilsDiLazy.value

    var props: ImageProps4? = null

    var style: ImageStyle2

    init {
        // This is the view's own scale type; the loader gets its own ScaleType from
        // scaleTypeComponent.
        scaleType = ImageView.ScaleType.FIT_CENTER

        context.obtainStyledAttributes(attrs, R.styleable.ImageComponent, 0, 0).run {
            val circle = getBoolean(R.styleable.ImageComponent_circle, false)
            // style comes only from the XML circle attribute, false when absent.
            style = ImageStyle2(isCircle = circle)

            recycle()
        }
    }

    override fun render(props: ImageProps4) {
        // Props equal to the last rendered ones skip the reload, so rendering the same props twice
        // loads the image once.
        if (props != this.props) {
            this.props = props

            // These are raw layout params, so they can be MATCH_PARENT (-1) or WRAP_CONTENT (-2)
            // rather than pixels; they are passed on unchanged.
            val height = layoutParams.height
            val width = layoutParams.width

            contentDescription = props.imageDescription ?: ""

            // placeholder is passed as errorResId, so it shows after a failed load; loadImageResId
            // shows while loading.
            loadImage(context, props.imageUrl, width, height, props.loadImageResId, imageUtilsDI, props.placeholder)
        }
    }

    /**
     * Loads an image into the view via [ImageUtilsDI.setImageFromUrl].
     *
     * @param context Android context used to build the [ImageProps].
     * @param imageUrl Source URL of the image. Empty string if null.
     * @param width Target width in pixels used by the image loader.
     * @param height Target height in pixels used by the image loader.
     * @param loadResId Resource id shown while the image loads.
     * @param manager The SDK image utility that loads the image.
     * @param errorResId Resource id shown when the image fails to load.
     */

    fun loadImage(context: Context, imageUrl: String?, width: Int, height: Int, loadResId: Int, manager: ImageUtilsDI, errorResId: Int) {
        // ImageProps takes height before width.
        manager.setImageFromUrl(
            ImageProps(
                context,
                imageUrl ?: "",
                this,
                scaleTypeComponent,
                loadResId,
                errorResId,
                height,
                width
            )
        )
    }

    /** Returns [com.dranero.android.sdk.network.image.ScaleType.CIRCLE_CROP] when circular rendering is requested, otherwise [com.dranero.android.sdk.network.image.ScaleType.DEFAULT].*/
    private val scaleTypeComponent
        get() = if (style.isCircle) com.dranero.android.sdk.network.image.ScaleType.CIRCLE_CROP
        else com.dranero.android.sdk.network.image.ScaleType.DEFAULT
}
