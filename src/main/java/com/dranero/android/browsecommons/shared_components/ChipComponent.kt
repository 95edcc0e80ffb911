/*
 * Text chip whose text size, text color and background tint come from XML attributes at
 * construction, and whose text comes from ChipProps on render. The init block reads the styleable
 * attributes and falls back to 10 and the default chip color resources. It then builds a ChipStyle
 * and applies it. Visibility follows the text, so a chip inflated without text starts hidden until
 * render supplies some.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dranero.android.browsecommons.R.dimen as BackgroundColors
import unnamed.ChipProps
import unnamed.ChipStyle
import com.dranero.android.browsecommons.R.color as ColorRes
import com.dranero.android.browsecommons.R.drawable as ColorRes2
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dranero.android.browsecommons.R

class ChipComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr),
    ComponentView<ChipProps, Any, ChipStyle> {

    var props: ChipProps? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ChipComponent, 0, 0).apply {
            val textSize = getFloat(R.styleable.ChipComponent_textSize, 10f)
            val textColor = getResourceId(R.styleable.ChipComponent_textColor, ColorRes.chipTextDefault)
            val backgroundColor = getResourceId(R.styleable.ChipComponent_backgroundColor, ColorRes.chipBackgroundDefault)

            val style = ChipStyle(
                textSize,
                textColor,
                backgroundColor
            )

            // Recycles the TypedArray once all three values are read; the calls that follow inside
            // apply use only the extracted values.
            recycle()

            applyStyles(style)
            updateVisibility()
        }
    }

    override fun applyStyles(style: ChipStyle?) {
        if (style != null) {
            // Padding comes from dimension resources, not from the style, so every chip gets the
            // same padding whatever its style.
            val verticalPadding = context.resources.getDimension(BackgroundColors.chipPaddingVertical).toInt()
            val horizontalPadding = context.resources.getDimension(BackgroundColors.chipPaddingHorizontal).toInt()

            // Assigning textSize sets scaled pixels, so the attribute's default of 10 means 10sp.
            this.textSize = style.textSize
            setTextColor(ContextCompat.getColor(context, style.textColor))
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )

            // Tints the chip background drawable with the style's color. A null style skips this
            // whole block and leaves the current styling untouched.
            val drawable = ContextCompat.getDrawable(context, ColorRes2.chipBackground)
            drawable?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(context, style.backgroundColor)
                )
            }
            background = drawable
        }
    }

    private fun updateVisibility() {
        // Only an empty text hides the chip; text made of spaces still counts as visible.
        visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun render(props: ChipProps) {
        this.props = props

        props?.let {
            text = it.text
            // Visibility is recomputed after each text change so props with empty text hide the
            // chip.
            updateVisibility()
        } ?: run {
            text = ""
            visibility = View.GONE
        }
    }
}
