/*
 * Shows a vertical list of checkout messages and one shared error banner, both driven by order and
 * account state objects. setViewData builds a new adapter with the navigation callback and
 * attaches it to the list. It then decides whether the banner shows and fills the list, both from
 * the same order state. Both error handlers write to the same banner view, so whichever runs last
 * decides whether it is shown or hidden.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.utils.showAlertMessage
import com.dranero.android.checkout.utils.showMessage
import unnamed.AccountState
import unnamed.AlertMessage
import unnamed.CheckoutMessageAdapter
import unnamed.CheckoutMessageViewBinding
import unnamed.OrderState
import com.dranero.android.checkout.R

class CheckoutMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout during construction.
     */
    private val binding = CheckoutMessageViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var adapter: CheckoutMessageAdapter? = null

    init {
        // The obtained attribute array is never read. The block only forces vertical orientation
        // and then recycles the TypedArray once it is no longer used.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.orientation), defStyleAttr, defStyleRes).apply {
            setVerticalOrientation()
            recycle()
        }
    }

    fun showErrorMessage(value: String, action: () -> Unit) {
        showMessage(binding.pricingErrorMessage, value)
        // Each call replaces the banner's previous listener, so only the latest action runs on
        // click.
        binding.pricingErrorMessage.alertClickListener = View.OnClickListener {
            action.invoke()
        }
    }

    fun setVerticalOrientation() {
        orientation = VERTICAL
    }

    /**
     * Returns whatever replaceMessages returns. While adapter is still null nothing is replaced
     * and the result is null, which is why setViewData assigns the adapter before calling this.
     */
    fun getFilteredMessages(
        pricingState: OrderState,
    ): CheckoutMessageAdapter? {
        // set orderMessages
        return when (pricingState) {
            is OrderState.LoadedState -> {
                // Only a loaded state supplies messages. Every other state clears the list by
                // passing an empty list.
                adapter?.replaceMessages(pricingState.orderInfo.sortedMessageList)
            }
            else ->
                adapter?.replaceMessages(listOf())
        }
    }

    fun handlePickupDateMessageError(
        pricingState: OrderState,
        pricingErrorAction: () -> Unit = {},
    ) {
        // Only ErrorState shows the retry banner. Any other state hides it with GONE, so it takes
        // no layout space.
        if (pricingState is OrderState.ErrorState) {
            showAlertMessage(binding.pricingErrorMessage, AlertMessage.create(
                resources.getString(R.string.unavailableMessage),
                resources.getString(R.string.unavailableMessageTryAgain),
                pricingErrorAction
            ))
        } else {
            binding.pricingErrorMessage.visibility = View.GONE
        }
    }

    /**
     * Uses the same pricingErrorMessage view as the pricing handler. Calling this with a non-error
     * account state therefore hides a banner that handlePickupDateMessageError just showed.
     */
    fun handleReloadCheckoutScreenError(
        configurationState: AccountState,
        reloadCheckoutScreenAction: () -> Unit = {},
    ) {
        if (configurationState is AccountState.Error) {
            showAlertMessage(binding.pricingErrorMessage, AlertMessage.create(
                resources.getString(R.string.unavailableMessage),
                resources.getString(R.string.unavailableMessageTryAgain),
                reloadCheckoutScreenAction
            ))
        } else {
            binding.pricingErrorMessage.visibility = View.GONE
        }
    }

    fun setViewData(
        pricingSimulationState: OrderState,
        pricingErrorAction: () -> Unit = {},
        navigateToAccount: (CheckoutMessage) -> Unit = {}
    ) {
        // A new adapter is built on every call, so it always holds the latest navigateToAccount
        // callback.
        adapter = CheckoutMessageAdapter(navigateToAccount)
        binding.checkoutMessagesList.adapter = adapter
        handlePickupDateMessageError(pricingSimulationState, pricingErrorAction)
        getFilteredMessages(pricingSimulationState)
    }
}
