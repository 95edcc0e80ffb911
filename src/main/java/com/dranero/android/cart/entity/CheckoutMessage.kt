/*
 * A cart message that is Parcelable by hand. It writes text, type and module in that order, and
 * the creator reads them back in the same order.
 */
package com.dranero.android.cart.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.cart.model.ModuleMessageEnum

/**
 * A message of the priced cart: its text, its type (ERROR, WARNING, INFO …) and the module it
 * comes from.
 */
data class CheckoutMessage(
    val text: String,
    val type: String,
    val module: ModuleMessageEnum? = null
) : Parcelable {
    /**
     * Exact, case-sensitive match: "error" is not an error.
     */
    fun isError() = type == "ERROR"

    /**
     * True only for that module; a null module makes both credit flags false.
     */
    val isCreditDaysExceeded: Boolean
        get() = module == ModuleMessageEnum.CREDIT_DAYS_EXCEEDED

    val isCreditLimitExceeded: Boolean
        get() = module == ModuleMessageEnum.CREDIT_LIMIT_EXCEEDED

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeParcelable(module, flags)
    }

    companion object CREATOR : Parcelable.Creator<CheckoutMessage> {
        /**
         * The non-null assertions throw if the parcel holds null where text or type was expected.
         */
        override fun createFromParcel(parcel: Parcel) = CheckoutMessage(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(CheckoutMessage::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<CheckoutMessage?> = arrayOfNulls(size)
    }
}
