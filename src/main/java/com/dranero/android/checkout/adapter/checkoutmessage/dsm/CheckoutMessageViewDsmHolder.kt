/*
 * Binds one checkout message into the CheckoutAlert held by a view binding, the hexa-DSM variant
 * of the message row. The alert is made visible and takes its type and text directly from the
 * message. Only the four account-related kinds also get an action. That action is titled with a
 * localized phrase and calls navigateToAccount with the bound message.
 */
package com.dranero.android.checkout.adapter.checkoutmessage.dsm

import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.ActionParameters
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.checkout.customview.hexaDsm.wrapper.CheckoutAlert
import com.dranero.android.checkout.entity.CheckoutMessage
import unnamed.CheckoutMessageDsmBinding

class CheckoutMessageViewDsmHolder(
    val view: CheckoutMessageDsmBinding,
) : RecyclerView.ViewHolder(view.root) {
    fun populate(checkoutMessage: CheckoutMessage, navigateToAccount: (CheckoutMessage) -> Unit) {
        view.checkoutAlert.apply {
            // Configure runs for every message, so type and text are set whether or not an action
            // is added below.
            configure(
                isVisible = true,
                type = checkoutMessage.type,
                time = AlertTime.Custom(0L),
                message = checkoutMessage.message
            )

            // Here these account checks are read as properties, not called as methods, and there
            // is no else branch, so other kinds skip setActions entirely.
            if (checkoutMessage.isCreditDaysExceeded ||
                checkoutMessage.isCreditLimitExceeded ||
                checkoutMessage.isLiquorLicenseExpired ||
                checkoutMessage.isNonDeliveryAccount
            ) {
                val textToBeClick = context.getString(com.dranero.android.checkout.R.string.checkout_click_here)

                // The trailing lambda captures this holder's current message, so the callback
                // receives the item that was bound.
                setActions(
                    ActionParameters(
                        actionTitle = textToBeClick,
                    ) { navigateToAccount(checkoutMessage) }
                )
            }
        }
    }
}
