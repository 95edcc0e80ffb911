/*
 * A button driven by props, a click action and a style. The constructor reads defaults from XML
 * attributes into a LabelButtonStyle, applies it and hides the view. render sets enabled state,
 * text, visibility and an optional centered drawable, then reapplies the stored style so the text
 * color matches the enabled state. setCenterDrawable defers its math to a layout listener tracked
 * in centerDrawableListener.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatButton
import unnamed.ClickAction
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import unnamed.LabelButtonProps
import unnamed.LabelButtonStyle
import com.dranero.android.browsecommons.R

/**
 * A multi-state button that supports coloured text, text, icons and disabled state.
 */
class LabelButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.defaultLabelButtonStyle
) : AppCompatButton(context, attrs, defStyleAttr),
    ComponentView<LabelButtonProps, ClickAction?, LabelButtonStyle?> {

    var props = LabelButtonProps()
    var currentStyle: LabelButtonStyle? = null
    var touchListener: View.OnTouchListener? = null
    /**
     * Pending listener from setCenterDrawable, kept so a later render or reset can remove it
     * before it fires.
     */
    private var centerDrawableListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        isFocusableInTouchMode = true

        // Stays hidden until render shows it according to props.visible.
        visibility = View.GONE
        context.obtainStyledAttributes(attrs, R.styleable.LabelButtonComponent).run {
            val backgroundDrawable =
                getResourceId(R.styleable.LabelButtonComponent_backgroundDrawable, R.drawable.defaultBackground)
            val disabledTextColor = getResourceId(R.styleable.LabelButtonComponent_disabledTextColor, R.color.disabledBackground)
            val buttonHeight = getResourceId(R.styleable.LabelButtonComponent_buttonHeight, R.dimen.buttonHeight)
            val textColor = getResourceId(R.styleable.LabelButtonComponent_textColor, R.color.textColor)

            recycle()

            // Runs inside init, so this style becomes currentStyle and every render reapplies it
            // until applyStyles is called again.
            applyStyles(
                LabelButtonStyle(
                    backgroundDrawable = backgroundDrawable,
                    textColor = textColor,
                    disabledTextColor = disabledTextColor,
                    buttonHeight = buttonHeight
                )
            )
        }
    }

    override fun setActions(action: ClickAction?) {
        // Returning true consumes every event, so the view's own touch handling does not run.
        touchListener = View.OnTouchListener { view, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // The click fires on press, not on release; with a null action, a press does
                // nothing but is still consumed.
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

    override fun applyStyles(style: LabelButtonStyle?) {
        currentStyle = style
        style?.let {
            // The style drawable is the bottom layer and the theme's selectableItemBackground the
            // top one; any null drawable is left out.
            it.backgroundDrawable?.let { backgroundDrawable ->
                background =
                    LayerDrawable(
                        arrayOf(
                            ContextCompat.getDrawable(context, backgroundDrawable),
                            getThemeBackground()
                        ).filterNotNull().toTypedArray()
                    )
            }

            it.buttonHeight?.let { buttonHeight ->
                setHeight(
                    context.resources.getDimension(buttonHeight).toInt()
                )
            }
            // Text color depends on isEnabled at call time, so render sets isEnabled before
            // reapplying the style.
            if (isEnabled) {
                it.textColor?.let { textColor ->
                    setTextColor(ContextCompat.getColorStateList(context, textColor))
                }
            } else {
                it.disabledTextColor?.let { disableTextColor ->
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            disableTextColor
                        )
                    )
                }
            }
        }

        // Runs even for a null style and sets start, top and end padding to zero, keeping only the
        // bottom dimension.
        setPadding(
            0,
            0,
            0,
            context.resources.getDimension(
                R.dimen.bottomPadding
            ).toInt()
        )
    }

    fun resetDrawablePadding() {
        centerDrawableListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        centerDrawableListener = null
        // Makes the start padding equal to the end padding, undoing the centering offset.
        setPadding(paddingEnd, paddingTop, paddingEnd, paddingBottom)
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    override fun render(props: LabelButtonProps) {
        this.props = props
        isEnabled = props.enabled
        text = props.text?.let {
            context.getString(it)
        } ?: ""
        visibility = if (props.visible) View.VISIBLE else View.GONE

        // Without a centerDrawable, any pending listener and any drawable are removed.
        props.centerDrawable?.let {
            setCenterDrawable(it)
        } ?: resetDrawablePadding()

        // Reapplying currentStyle also rebuilds the background and resets padding, so each render
        // repeats the full style work.
        applyStyles(currentStyle)
    }

    private fun getThemeBackground(): Drawable? {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        // A resourceId of 0 means the attribute did not resolve to a resource, so null is returned
        // and the layer list omits it.
        return if (value.resourceId != 0) ContextCompat.getDrawable(context, value.resourceId) else null
    }

    fun setCenterDrawable(item: Int) {

        // Waits for measurement because centering needs measuredWidth. The listener stays
        // registered until width and height are both positive. Each render with a centerDrawable
        // replaces any pending listener.
        centerDrawableListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        val listener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout can run before the view has a size; a zero size keeps the listener
                    // for the next pass.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Clears the field only if no newer listener has replaced this one.
                        if (centerDrawableListener === this) centerDrawableListener = null

                        val drawable = ContextCompat.getDrawable(context, item)
                        val horizontalCenterOfView = measuredWidth / 2
                        // The start padding centers the drawable: with width 300 and an intrinsic
                        // width of 48, padding is 150 - 24 = 126. A missing drawable counts as
                        // width 2.
                        val horizontalCenterOfDrawable = (drawable?.intrinsicWidth ?: 2) / 2
                        val centeredStartPadding =
                            horizontalCenterOfView - horizontalCenterOfDrawable
                        setPadding(centeredStartPadding, paddingTop, paddingEnd, paddingBottom)

                        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }
            }
        centerDrawableListener = listener
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}
