/*
 * Renders from an OrderSummaryEvent: ShowSubClients shows the chosen sub-client's title with a
 * change button, ButtonSelect hides the title and shows a select button, and any other event hides
 * the whole view. Each call replaces the button's label and listener.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.dranero.android.checkout.R
import com.dranero.android.checkout.entity.OrderInfo
import unnamed.OrderSummaryEvent

/**
 * The sub-client (tax id) the order is billed to: the one chosen with a change link, or the
 * button to choose one.
 */
class SubClientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val selected = TextView(context)
    private val button = Button(context)

    init {
        orientation = VERTICAL
        addView(selected)
        addView(button)
    }

    fun setViewData(state: OrderSummaryEvent, onSelectClick: (OrderInfo) -> Unit, onChangeClick: (OrderInfo) -> Unit) {
        when (state) {
            is OrderSummaryEvent.ShowSubClients -> {
                selected.isVisible = true
                // With no sub-client selected the title line shows empty text rather than being
                // hidden.
                selected.text = state.orderInfo.subClientItemSelected?.title.orEmpty()
                button.setText(R.string.checkout_change_free_goods)
                // The listener captures the orderInfo passed with this call, so a tap reports that
                // value to onChangeClick.
                button.setOnClickListener { onChangeClick(state.orderInfo) }
            }
            is OrderSummaryEvent.ButtonSelect -> {
                selected.isVisible = false
                button.setText(R.string.checkout_select_tax_id)
                // Setting a new listener replaces the one from an earlier ShowSubClients call, so
                // only the current event's callback fires.
                button.setOnClickListener { onSelectClick(state.orderInfo) }
            }
            else -> isVisible = false
        }
    }
}
