/*
 * Lists the supported payment kinds, each tied to a drawable resource, and maps payment names from
 * elsewhere to icons. Parcelling writes only the constant's name and reads it back with valueOf.
 * getImage resolves names through first, which compares them without regard to case. getIconName
 * instead uses exact string matches and also covers names that have no constant in this enum.
 */
package com.dranero.android.checkout.entity.paymentmethod

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdsm.components.hexadsm.icon.Name
import com.dranero.android.checkout.R

enum class PaymentMethodType(val iconDrawableResource: Int) : Parcelable {
    CASH(R.drawable.icon_arrow_cast_default),
    CREDIT(R.drawable.icon_creditcard_thin_outline),
    CREDIT_CARD_POS(R.drawable.icon_creditcard_thin_outline),
    CREDIT_CARD_ONLINE(R.drawable.icon_creditcard_thin_outline),
    BANK_SLIP(R.drawable.icon_wirebit_default),
    CHECK(R.drawable.icon_building_transaction_not_verified),
    PIX_AT_DELIVERY(R.drawable.icon_pix_at_delivery),
    DIRECT_PAY_AT_DELIVERY(R.drawable.icon_credit_card_transaction_verified),
    BANK_DEPOSIT(R.drawable.icon_commerce_with_building_and_people_in_front),
    GPA_PIX(R.drawable.icon_pix_at_delivery);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodType> =
            object : Parcelable.Creator<PaymentMethodType> {
                override fun createFromParcel(parcel: Parcel): PaymentMethodType {
                    // Throws if the string read is null or names no current constant, so the
                    // parcel must hold a name written by writeToParcel.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PaymentMethodType?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * For example, "pix_at_delivery" matches PIX_AT_DELIVERY despite the case difference.
         * "TERM_CHECK" matches no constant, so first falls back and the CASH icon is returned.
         */
        fun getImage(otherName: String): Int = first {
            otherName.equals(name, ignoreCase = true)
        }.iconDrawableResource

        /**
         * Matching here is case-sensitive, unlike getImage, so "cash" yields DOLLAR_SIGN. Strings
         * such as TERM_CHECK or PAY_WITH_POINTS have no enum constant and are recognised only by
         * this mapping.
         */
        fun getIconName(type: String): Name = when (type) {
            "CASH" -> Name.CASH
            "CREDIT_CARD_ONLINE", "CREDIT_CARD_POS", "CREDIT" -> Name.CREDIT_CARD
            "CHECK", "TERM_CHECK" -> Name.CHECK_DEFAULT
            "BANK_SLIP", "BANK_SLIP_PRO_MODEL", "BANK_SLIP_INSTALLMENT" -> Name.RECEIPT
            "PIX_AT_DELIVERY", "GPA_PIX" -> Name.PIX
            "PAY_WITH_POINTS" -> Name.CLUB_B
            "DIRECT_PAY_AT_DELIVERY" -> Name.WALLET
            "BANK_DEPOSIT" -> Name.BANK
            "BANK_TRANSFER_PRO_MODEL", "EFT_PRO_MODEL" -> Name.BANK_TRANSFER
            "RECEIVABLES_AS_CREDIT" -> Name.RECEIVABLE
            else -> Name.DOLLAR_SIGN
        }

        // Falls back to the first entry when nothing matches.
        tailrec fun first(e: PaymentMethodType.() -> Boolean = { true }): PaymentMethodType =
            values().firstOrNull { e.invoke(it) } ?: first { true }
    }
}
