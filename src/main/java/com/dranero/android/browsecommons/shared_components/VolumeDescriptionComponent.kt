/*
 * A text view for a product's volume description that builds an icon span when the product is
 * returnable. applyStyles sets the font, text size, color and side and top margins. render hides
 * the view only when there is neither a returnable flag nor text. Otherwise it shows the text,
 * with the icon span when one was built.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import unnamed.IconImageSpan
import unnamed.VolumeProps
import unnamed.VolumeStyle
import com.dranero.android.crs.common.extensions.hide
import unnamed.setText
import com.dranero.android.crs.common.extensions.show
import com.dranero.android.browsecommons.R

class VolumeDescriptionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    ComponentView<VolumeProps, Nothing, VolumeStyle> {

    var props: VolumeProps? = null

    var style = VolumeStyle()

    override fun applyStyles(style: VolumeStyle?) {
        style ?: return
        this.style = style
        // A failed font lookup leaves typeface null instead of throwing.
        val fontResult = runCatching {
            // Above API 26 the framework Resources.getFont is used; API 26 and below go through
            // ResourcesCompat.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                context.resources.getFont(R.font.work_sans_regular)
            } else {
                ResourcesCompat.getFont(context, R.font.work_sans_regular)
            }
        }
        typeface = fontResult.getOrNull()
        style.run {
            // verticalMargin sets only the top margin. The bottom margin keeps its current value.
            // Margins don't change unless the layout params are MarginLayoutParams.
            val topMargin = context.resources.getDimension(verticalMargin).toInt()
            val sideMargin = context.resources.getDimension(horizontalMargin).toInt()

            setTextSize(style.textSize)
            setTextColor(ContextCompat.getColor(context, textColor))
            (layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let { it.setMargins(sideMargin, topMargin, sideMargin, it.bottomMargin) }
        }
    }

    override fun render(props: VolumeProps) {
        this.props = props

        ellipsize = TextUtils.TruncateAt.END
        val volumeFormatted = props.volumeFormatted

        // A returnable item with empty text is still shown and still gets the icon span.
        if (!props.returnable && volumeFormatted.isEmpty()) {
            hide()
        } else {
            show()

            // The same dimension is used for icon width and height, so the icon is square.
            val size = resources.getDimension(R.dimen.volumeIconSize).toInt()
            val drawableSpan =
                props.takeIf { it.returnable }?.let {
                    IconImageSpan(
                        context,
                        props.icon,
                        size,
                        size
                    )
                }

            if (drawableSpan != null) {
                setText(this, volumeFormatted, drawableSpan, props.maxLines)
            } else {
                // Without an icon, max lines change only when provided; a null keeps the previous
                // value.
                props.maxLines?.let {
                    setMaxLines(it)
                }
                text = volumeFormatted
            }
        }
    }
}
