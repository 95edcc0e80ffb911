/*
 * A ConstraintLayout that shows or hides a single out-of-stock message, leaving the decision of
 * what to show to an OutOfStockOldViewController. Assigning props builds a new controller from
 * those props and runs it at once, passing it a render object whose callbacks point back at this
 * view's hide and show-text methods. Assigning state forwards the new value to the current
 * controller, so a state set before any props only updates the field.
 */
package com.dranero.android.beerrecommender.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.controllers.oos.OutOfStockOldViewController
import com.dranero.android.beerrecommender.databinding.RecommenderOutOfStockComponentBinding
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

@SuppressLint("ViewConstructor")
class OutOfStockComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    enum class State {
        HIDDEN, ADJUSTING_PARTIALLY, COMBO_AVAILABILITY, SKU_LIMITS
    }

    private val binding: RecommenderOutOfStockComponentBinding =
        RecommenderOutOfStockComponentBinding.inflate(LayoutInflater.from(context), this)

    private val component: TextView = binding.recommenderOutOfStock

    private var outOfStockOldViewController: OutOfStockOldViewController? = null

    /**
     * The callbacks are bound to this instance, so the controller draws through this view without
     * holding the TextView itself.
     */
    private val render = OutOfStockRender(
        renderHiddenView = ::renderHiddenState,
        renderTextView = ::renderTextState
    )

    var props: OutOfStockProps? = null
        set(value) {
            field = value
            // Every assignment, even of equal props, replaces the controller; the previous one is
            // simply dropped.
            initialize()
        }

    var state = State.HIDDEN
        set(value) {
            field = value
            outOfStockOldViewController?.onStateChanged(value)
        }

    private fun initialize() {
        // Null props return early, which leaves any earlier controller in place and still
        // receiving state changes.
        val props = props ?: return

        outOfStockOldViewController = OutOfStockOldViewController(
            context,
            props.recommendationItem,
            props.actions,
            render,
            fromEdit = props.fromEdit
        ).apply {
            invoke()
        }
    }

    internal fun renderHiddenState() {
        // The text is cleared as well as hidden, so a later show never briefly displays a stale
        // message.
        component.text = ""
        component.hide()
    }

    internal fun renderTextState(text: String, isAdvertModalScreen: Boolean = false) {
        // Ordinary screens use plain gray text, while the advert modal screen uses the app's
        // danger color resource.
        if (!isAdvertModalScreen) {
            @ColorInt val ltGray: Int = Color.GRAY
            component.setTextColor(ltGray)
        } else if (isAdvertModalScreen) {
            @ColorInt val ltGray: Int = ContextCompat.getColor(component.context, R.color.dangerColor)
            component.setTextColor(ltGray)
        }
        component.text = text
        component.show()
    }
}
