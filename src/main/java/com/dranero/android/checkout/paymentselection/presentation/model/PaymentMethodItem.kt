/*
 * Describes one selectable payment method row: its texts, icon sources, optional FAQ and dialog
 * info, and a mutable selected flag.
 */
package com.dranero.android.checkout.paymentselection.presentation.model

import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import unnamed.DialogInfoModel

data class PaymentMethodItem(
    val id: String,
    val description: String,
    val faq: PaymentMethodFaqItem? = null,
    val subDescription: String,
    val thumbnail: String,
    val iconDrawable: PaymentMethodDrawableType,
    val iconHexa: Name,
    val dialogInfo: DialogInfoModel?,
    var selected: Boolean = false
) {
    fun isThumbnailFromUrl(): Boolean {
        return thumbnail.startsWith("http") ||
            thumbnail.startsWith("https")
    }

    /**
     * True for any non-empty subDescription, including whitespace only.
     */
    val hasDescription: Boolean
        get() = subDescription.length > 0
}
