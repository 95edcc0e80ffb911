package com.dranero.android.checkout.customview.hexaDsm

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State

/**
 * The HexaDsm checkout's place-order button: its label, a trailing icon, and the design system's
 * button states (DISABLED and LOADING take no taps; LOADING shows a spinner for the label).
 */
class CheckoutButtonHexaDsm @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val label = TextView(context)
    private val progress = ProgressBar(context).apply { isVisible = false }
    private var icon: View? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(label)
        addView(progress)
    }

    fun setText(text: CharSequence) {
        label.text = text
    }

    fun setIcon(view: View) {
        icon?.let { removeView(it) }
        icon = view
        addView(view)
    }

    fun setState(state: State) {
        isEnabled = state == State.DEFAULT || state == State.SELECTED
        isSelected = state == State.SELECTED
        label.isVisible = state != State.LOADING
        progress.isVisible = state == State.LOADING
    }
}
