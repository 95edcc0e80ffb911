package com.dranero.android.checkout.customview.hexaDsm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.dranero.android.checkout.R
import com.dranero.android.checkout.viewmodel.state.DeliveryWindowsState
import unnamed.formatLocationAddress
import unnamed.formatPickupDateTime

/**
 * The choice between picking the order up and having it delivered (shown while the seller allows pickup): the two
 * options, and under pickup the day chosen with its place.
 */
class PickupOrDeliverySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val deliveryOption = RadioButton(context).apply { id = R.id.deliveryOption; setText(R.string.checkout_delivery_option) }
    private val pickupOption = RadioButton(context).apply { id = R.id.pickupOption; setText(R.string.checkout_pickup_option) }
    private val pickupText = TextView(context).apply { id = R.id.pickupDateText }

    init {
        orientation = VERTICAL
        addView(RadioGroup(context).apply {
            addView(deliveryOption)
            addView(pickupOption)
        })
        addView(pickupText)
    }

    /**
     * Shows the state's choice and pickup; a tap on an option hands its choice to [onChoice], a tap on the pickup
     * shown to [onEditPickup].
     */
    fun setViewData(state: DeliveryWindowsState.Loaded, onChoice: (Choice) -> Unit, onEditPickup: () -> Unit) {
        deliveryOption.isChecked = state.choice == Choice.DELIVERY
        pickupOption.isChecked = state.choice == Choice.PICKUP
        val pickupInfo = state.pickupState.pickupInfo?.takeIf { !it.isEmpty() }
        pickupText.visibility = if (state.choice == Choice.PICKUP && pickupInfo != null) View.VISIBLE else View.GONE
        pickupText.text = pickupInfo?.let {
            it.pickupDate.formatPickupDateTime(
                context.getString(R.string.pickup_date_format_day),
                context.getString(R.string.pickup_hour_format),
                context.getString(R.string.pickup_date_format_month)
            ) + "\n" + it.location.formatLocationAddress(context.getString(R.string.location_place))
        }
        deliveryOption.setOnClickListener { onChoice(Choice.DELIVERY) }
        pickupOption.setOnClickListener { onChoice(Choice.PICKUP) }
        pickupText.setOnClickListener { onEditPickup() }
    }

    companion object {
        enum class Choice { PICKUP, DELIVERY }
    }
}
