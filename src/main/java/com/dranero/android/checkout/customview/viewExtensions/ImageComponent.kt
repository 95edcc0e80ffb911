/*
 * Shows an image fetched through the injected ImageUtilsDI helper, as the image part of a
 * props-driven component view. The circle flag is read once from XML attributes into style, and
 * style picks the crop mode each time an image loads. render stores the props, sets the content
 * description and passes the URL, sizes and resource ids to loadImage.
 */
package com.dranero.android.checkout.customview.viewExtensions

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dranero.android.checkout.R
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import com.dranero.android.sdk.network.image.ScaleType
import org.koin.java.KoinJavaComponent
import unnamed.ComponentView
import unnamed.ImageComponentProps
import unnamed.ImageComponentStyle

class ImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr),
    ComponentView<ImageComponentProps, Any, ImageComponentStyle> {

    var props: ImageComponentProps? = null

    /**
     * Resolved lazily from Koin, on the first render call that gets past the equality check.
     */
    private val imageUtilsDI: ImageUtilsDI by KoinJavaComponent.inject<ImageUtilsDI>(ImageUtilsDI::class.java)

    var style: ImageComponentStyle

    private val scaleTypeComponent: ScaleType
        get() = if (style.isCircle) ScaleType.CIRCLE_CROP else ScaleType.DEFAULT

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageComponent, 0, 0)
        style = ImageComponentStyle(typedArray.getBoolean(R.styleable.ImageComponent_isCircle, false))
        typedArray.recycle()
    }

    override fun render(props: ImageComponentProps) {
        // Uses ImageComponentProps equality, so rendering equal props twice loads nothing the
        // second time.
        if (props == this.props) {
            return
        }
        this.props = props
        // The view must already have layout params, and the sizes may be the negative MATCH_PARENT
        // or WRAP_CONTENT constants rather than pixels.
        val layoutParams = layoutParams
        val height = layoutParams.height
        val width = layoutParams.width
        contentDescription = props.imageDescription ?: ""
        loadImage(context, props.imageUrl, width, height, props.loadImageResId, imageUtilsDI, props.placeholder)
    }

    fun loadImage(
        context: Context,
        imageUrl: String?,
        width: Int,
        height: Int,
        loadImageResId: Int,
        imageUtils: ImageUtilsDI,
        placeholder: Int
    ) {
        // A null URL is sent on as an empty string; ImageProps takes height before width.
        val url = imageUrl ?: ""
        imageUtils.setImageFromUrl(
            ImageProps(context, url, this, scaleTypeComponent, loadImageResId, placeholder, height, width)
        )
    }
}
