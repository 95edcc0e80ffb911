package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import com.dranero.android.browsecommons.R.drawable as ColorRes2
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import unnamed.IconClickAction
import com.dranero.android.browsecommons.databinding.LabelButtonIconBinding
import unnamed.LabelButtonIconProps
import unnamed.LabelButtonIconStyle
import unnamed.LabelProps
import unnamed.LabelStyle
import com.dranero.android.browsecommons.R

/**
 * A component with an icon and a label. Supports coloured background, text and icons.
 */
class LabelButtonIconComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(
    context,
    attrs,
    defStyleAttr
),
    ComponentView<LabelButtonIconProps, IconClickAction?, LabelButtonIconStyle?> {

    var props = LabelButtonIconProps()
    var currentStyle: LabelButtonIconStyle? = null
    var touchListener: View.OnTouchListener? = null
    /**
     * Must be declared before labelComponent and icon. Initializers run in order, and findViewById
     * needs the layout already inflated into this card.
     */
    private val binding = LabelButtonIconBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var labelComponent: LabelComponent? = findViewById(R.id.labelComponent)
    var icon: AppCompatImageView? = findViewById(R.id.icon)

    /**
     * Runs after the property initializers, so labelComponent and icon are already set when
     * applyStyles uses them.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.LabelButtonIconComponent, 0, 0).run {
            val iconColor = getResourceId(R.styleable.LabelButtonIconComponent_iconColor, R.color.labelIconColor)
            val backgroundColor = getResourceId(R.styleable.LabelButtonIconComponent_backgroundColor, R.color.backgroundColor)
            val drawableId = getResourceId(R.styleable.LabelButtonIconComponent_iconDrawable, ColorRes2.iconDrawable)

            recycle()

            applyStyles(
                LabelButtonIconStyle(
                    backgroundColor = backgroundColor,
                    iconDrawable = drawableId,
                    labelIconColor = iconColor
                )
            )
        }
    }

    /**
     * Updates the label color, icon image, icon overlay color, and view background color based on
     * the provided [LabelButtonIconStyle]. Does nothing if [style] is null.
     *
     * @param style Color and icon-resource configuration; may be null.
     */
    override fun applyStyles(style: LabelButtonIconStyle?) {
        // A null style keeps the previous style and look unchanged.
        style ?: return

        currentStyle = style

        // Without labelIconColor, the label falls back to R.color.backgroundColor. The icon
        // is then left untinted.
        labelComponent?.applyStyles(
            LabelStyle(
                textSize = 16f,
                isBold = true,
                textColorRes = style.labelIconColor ?: R.color.backgroundColor
            )
        )

        style.iconDrawable?.let {
            icon?.setImageDrawable(ContextCompat.getDrawable(context, it))
        }

        // The same color tints both the icon and the label text.
        style.labelIconColor?.let {
            icon?.setColorFilter(ContextCompat.getColor(context, it))
        }

        style.backgroundColor?.let {
            setBackgroundColor(ContextCompat.getColor(context, it))
        }
    }

    /**
     * Sets the button label text and updates its visibility according to [props].
     *
     * @param props Label and visibility configuration for the component.
     */
    override fun render(props: LabelButtonIconProps) {
        this.props = props

        labelComponent?.render(
            LabelProps(
                textRes = props.text
            )
        )

        visibility = if (props.visible) View.VISIBLE else View.GONE
    }

    /**
     * Wires touch activation for the component and invokes the icon click action from [action].
     *
     * @param action Listener invoked when the component is clicked.
     */
    override fun setActions(action: IconClickAction?) {
        // The click fires on press (ACTION_DOWN). Every event is consumed, and with a null action
        // touches do nothing.
        touchListener = View.OnTouchListener { view, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    action?.let {
                        this.requestFocus()
                        view.performClick()
                        it.onClick.invoke()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    view.clearFocus()
                }
            }
            true
        }

        setOnTouchListener(touchListener)
    }
}
