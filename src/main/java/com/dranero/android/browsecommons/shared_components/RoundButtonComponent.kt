/*
 * Round image button whose background is a layered drawable with a chosen icon on top, and whose
 * press runs a given click action. The constructor reads the customIcon attribute, falling back to
 * a default drawable, and passes it to applyStyles. After that, render toggles enabled and shows
 * the button, and setActions installs the touch handler.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import unnamed.ComponentView
import androidx.core.content.ContextCompat
import unnamed.RoundButtonActions
import unnamed.RoundButtonProps
import unnamed.RoundButtonStyle
import com.dranero.android.browsecommons.R

class RoundButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr), ComponentView<RoundButtonProps, RoundButtonActions, RoundButtonStyle> {

    init {
        isFocusableInTouchMode = true
        // The TypedArray is recycled once the icon id is read, before the drawables are built.
        context.obtainStyledAttributes(attrs, R.styleable.RoundButtonComponent, 0, 0).let {
            val style = RoundButtonStyle(
                customIcon = it.getResourceId(
                    R.styleable.RoundButtonComponent_customIcon,
                    R.drawable.roundButtonDefaultIcon
                )
            )

            it.recycle()

            applyStyles(style)
        }
    }

    /**
     * A null style leaves the current background unchanged.
     */
    override fun applyStyles(style: RoundButtonStyle?) {
        style ?: return
        requestLayout()
        val middleLayer = ContextCompat.getDrawable(context, R.drawable.roundButtonMiddleLayer)
        val upperLayer = ContextCompat.getDrawable(context, R.drawable.roundButtonUpperLayer)
        val icon = ContextCompat.getDrawable(context, style.customIcon)
        val bottomLayer = ContextCompat.getDrawable(context, R.drawable.roundButtonBottomLayer)
        // Missing drawables are skipped; the icon is drawn on top
        val layers = arrayOf(
            bottomLayer,
            middleLayer,
            upperLayer,
            icon
        ).filterNotNull().toTypedArray()

        background = LayerDrawable(layers)
    }

    override fun render(props: RoundButtonProps) {
        isEnabled = props.enabled
        visibility = View.VISIBLE
    }

    var touchListener: OnTouchListener? = null

    /**
     * Each call replaces the previous listener; null actions still consume touches but run no
     * click action.
     */
    override fun setActions(actions: RoundButtonActions?) {

        touchListener = OnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // The action runs on press rather than on release, once per ACTION_DOWN.
                MotionEvent.ACTION_DOWN -> {
                    v.performClick()
                    actions?.onClick?.invoke()
                    // Works during touch because isFocusableInTouchMode is set in init.
                    requestFocus()
                }

            }
            // Every event is consumed, so the button's default click handling never sees the touch
            // and performClick is not run a second time on release.
            return@OnTouchListener true
        }

        setOnTouchListener(touchListener)
    }
}
