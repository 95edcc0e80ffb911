/*
 * Carries two yes/no settings and an optional dialog description through a Parcel. Both booleans
 * are stored as 1 or 0 ints. The dialog is written with writeParcelable, which handles null
 * itself, so it needs no flag. Creator reads the values back in the order they were written.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.paymentmethod.model.DialogInfo

data class PaymentMethodBees(
    val hasExternalIntegration: Boolean,
    val mustHaveOrderCreated: Boolean,
    val dialogInfo: DialogInfo? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasExternalIntegration) 1 else 0)
        out.writeInt(if (mustHaveOrderCreated) 1 else 0)
        // writeParcelable stores the object's class name with its contents, or a null marker when
        // there is no dialog.
        out.writeParcelable(dialogInfo, flags)
    }

    class Creator : Parcelable.Creator<PaymentMethodBees> {
        /**
         * Any nonzero int reads as true; the dialog is rebuilt using this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel) =
            PaymentMethodBees(
                hasExternalIntegration = parcel.readInt() != 0,
                mustHaveOrderCreated = parcel.readInt() != 0,
                dialogInfo = parcel.readParcelable(PaymentMethodBees::class.java.classLoader)
            )

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodBees?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodBees> = Creator()
    }
}
