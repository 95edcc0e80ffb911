/*
 * Binds one checkout message into the AlertMessageView found inside the row's view. For the four
 * account-related kinds (credit days exceeded, credit limit exceeded, liquor license expired,
 * non-delivery account), it appends a localized clickable phrase to the text. Both that phrase and
 * the alert click call navigateToAccount. Other kinds get plain text. Error messages are styled
 * with a red triangle icon, and all others with a yellow warning icon.
 */
package com.dranero.android.checkout.adapter.checkoutmessage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.beesdsm.R as UIR
import com.dranero.android.beesdsm.components.customviews.AlertMessageView
import com.dranero.android.checkout.R
import com.dranero.android.checkout.entity.CheckoutMessage
import unnamed.getColorCompat
import unnamed.withClickableText

class CheckoutMessageViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view) {

    fun populate(checkoutMessage: CheckoutMessage, navigateToAccount: (CheckoutMessage) -> Unit) {
        // The safe call means nothing is bound when the layout has no R.id.checkoutMessage view.
        view.findViewById<AlertMessageView>(R.id.checkoutMessage)?.run {
            if (checkoutMessage.isCreditDaysExceeded() ||
                checkoutMessage.isCreditLimitExceeded() ||
                checkoutMessage.isLiquorLicenseExpired() ||
                checkoutMessage.isNonDeliveryAccount()
            ) {
                val textToBeClick = view.context.getString(R.string.checkout_click_here)

                // A click on the whole alert and a click on the inline phrase invoke the same
                // callback with the same message.
                alertClickListener = View.OnClickListener { navigateToAccount(checkoutMessage) }

                // The text becomes the original message, a space, then the phrase, and
                // withClickableText is given that same phrase as the clickable part.
                message = (
                    "${checkoutMessage.message} $textToBeClick".withClickableText(
                        clickableText = textToBeClick,
                        onClickListener = { navigateToAccount(checkoutMessage) }
                    )
                )
            } else {
                message = checkoutMessage.message
            }

            // Styling is chosen independently of the link branch, so an error message can also
            // carry the account link.
            if (checkoutMessage.isError()) {
                setIconLeft(UIR.drawable.ic_alert_triangle)
                setBackgroundDrawableColor(context.getColorCompat(UIR.color.rc_color_red))
            } else {
                setIconLeft(UIR.drawable.ic_alert_warning)
                setBackgroundDrawableColor(context.getColorCompat(UIR.color.rc_color_yellow))
            }
        }
    }
}
