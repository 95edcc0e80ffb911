/*
 * Maps an external invoice name to the string resources used for its access and pay texts, with
 * UNDEFINED as the fallback.
 */
package com.dranero.android.fintech.invoice.presentation.common.model
import com.dranero.android.fintech.invoice.R


enum class ExternalInvoiceName(val value: String?, val stringAccess: Int, val stringPay: Int) {
    EXTERNAL_NAME_NESTLE(
        value = "EXTERNAL_NAME_NESTLE",
        stringAccess = R.string.externalAccess,
        stringPay = R.string.externalPay
    ),
    UNDEFINED(value = null, stringAccess = R.string.defaultAccess, stringPay = R.string.defaultPay);

    companion object {
        /**
         * Only the first constant's value is compared: that exact string gives its access text,
         * while any other string, and null, gives UNDEFINED's default access text.
         */
        fun findStringAccess(externalName: String?): Int {
            return if (externalName == EXTERNAL_NAME_NESTLE.value) {
                EXTERNAL_NAME_NESTLE.stringAccess
            } else {
                UNDEFINED.stringAccess
            }
        }
    }
}
