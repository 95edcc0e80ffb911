/*
 * Holds the money breakdown of a checkout order (subtotal, taxes, fees, discounts, charges, total,
 * points) and passes it between Android components as a hand-written Parcelable. writeToParcel
 * emits the fields in a fixed sequence, and the CREATOR companion reads them back in that same
 * sequence, so the two must always be edited together. Each list is written as its element count
 * followed by the elements, and each element uses its nested type's own writeToParcel and CREATOR.
 * The three enums are parceled by constant name and map external names to constants through
 * fromBusinessNaming, which falls back to UNKNOWN or INVALID.
 */
package com.dranero.android.cartcheckout.commons.model

import android.os.Parcel
import android.os.Parcelable
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.AggregateAmountFields
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.ChargesFields
import com.dranero.android.beesdatasource.datasource.checkout.model.firebaseremoteconfig.TaxesFields
import java.math.BigDecimal

/**
 * Every property except displayableTypesWhenZeroValue has a default, so callers must always pass
 * that list. Amounts are BigDecimal, and pointsEarned is the only Long.
 */
data class OrderSummary(
    val subtotal: BigDecimal = BigDecimal.ZERO,
    val aggregateAmount: List<AggregateAmount> = emptyList(),
    val tax: BigDecimal = BigDecimal.ZERO,
    val taxes: List<Tax> = emptyList(),
    val deposit: BigDecimal = BigDecimal.ZERO,
    val couponSavingsDiscount: BigDecimal = BigDecimal.ZERO,
    val paymentMethodFee: BigDecimal = BigDecimal.ZERO,
    val deliveryFee: BigDecimal = BigDecimal.ZERO,
    val discount: BigDecimal = BigDecimal.ZERO,
    val pointsEarned: Long = 0,
    val chargeAmount: BigDecimal = BigDecimal.ZERO,
    val total: BigDecimal = BigDecimal.ZERO,
    val deliveryCost: BigDecimal = BigDecimal.ZERO,
    val displayableTypesWhenZeroValue: List<TaxType>,
    val charges: List<Charge> = emptyList(),
    val loanDeduction: BigDecimal = BigDecimal.ZERO
) : Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy and is not written to the parcel. A copy or a parcel round trip starts it
     * again from subtotal.
     */
    var adjustedSubtotal = subtotal

    /**
     * The write order here is the format that CREATOR.createFromParcel reads. Adding, removing or
     * reordering a write without the matching read shifts every later value, and the BigDecimal
     * casts or enum lookups then fail.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        // writeSerializable keeps each BigDecimal's exact unscaled value and scale, so 10.50 comes
        // back as 10.50 rather than 10.5.
        out.writeSerializable(subtotal)
        out.run {
            // The count comes first so the reader knows how many AggregateAmount records follow;
            // an empty list writes just 0.
            writeInt(aggregateAmount.size)
            aggregateAmount.forEach { aggregateAmount ->
                aggregateAmount.writeToParcel(this, i)
            }
        }
        out.writeSerializable(tax)
        out.run {
            writeInt(taxes.size)
            taxes.forEach { taxes ->
                taxes.writeToParcel(this, i)
            }
        }
        out.writeSerializable(deposit)
        out.writeSerializable(couponSavingsDiscount)
        out.writeSerializable(paymentMethodFee)
        out.writeSerializable(deliveryFee)
        out.writeSerializable(discount)
        // pointsEarned is written as a raw long and read back with readLong at the same position.
        out.writeLong(pointsEarned)
        out.writeSerializable(chargeAmount)
        out.writeSerializable(total)
        out.writeSerializable(deliveryCost)
        out.run {
            writeInt(displayableTypesWhenZeroValue.size)
            displayableTypesWhenZeroValue.forEach { displayableTypesWhenZeroValue ->
                displayableTypesWhenZeroValue.writeToParcel(this, i)
            }
        }
        // charges goes after displayableTypesWhenZeroValue and before loanDeduction, which is
        // exactly where the reader expects it.
        out.run {
            writeInt(charges.size)
            charges.forEach { charges ->
                charges.writeToParcel(this, i)
            }
        }
        out.writeSerializable(loanDeduction)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * One extra amount keyed by AggregateAmountType. Its total may be null, and the nullable cast
     * on read preserves that null.
     */
    data class AggregateAmount(
        val type: AggregateAmountType,
        val total: BigDecimal?
    ) : Parcelable {
        /**
         * The type is written first and the amount second, mirroring createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            type.writeToParcel(out, i)
            out.writeSerializable(total)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AggregateAmount> {
            override fun createFromParcel(parcel: Parcel): AggregateAmount {
                // Reads the enum name written by AggregateAmountType.writeToParcel, which must
                // come before the amount.
                val type: AggregateAmountType = parcel.run { AggregateAmountType.CREATOR.createFromParcel(this) }
                // The cast to BigDecimal? lets a null total written above read back as null
                // instead of throwing.
                val total = (parcel.readSerializable() as BigDecimal?)
                return AggregateAmount(
                    type = type,
                    total = total
                )
            }

            override fun newArray(size: Int): Array<AggregateAmount?> = arrayOfNulls(size)
        }
    }

    /**
     * A tax line keyed by TaxType with a nullable amount, parceled the same way as
     * AggregateAmount.
     */
    data class Tax(
        val type: TaxType,
        val taxAmount: BigDecimal?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, i: Int) {
            type.writeToParcel(out, i)
            out.writeSerializable(taxAmount)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Tax> {
            override fun createFromParcel(parcel: Parcel): Tax {
                val type: TaxType = parcel.run { TaxType.CREATOR.createFromParcel(this) }
                val taxAmount = (parcel.readSerializable() as BigDecimal?)
                return Tax(
                    type = type,
                    taxAmount = taxAmount
                )
            }

            override fun newArray(size: Int): Array<Tax?> = arrayOfNulls(size)
        }
    }

    /**
     * A charge line keyed by ChargeType; its reader stores the second parceled value into total.
     */
    data class Charge(
        val type: ChargeType,
        val total: BigDecimal?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, i: Int) {
            type.writeToParcel(out, i)
            out.writeSerializable(total)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Charge> {
            override fun createFromParcel(parcel: Parcel): Charge {
                val type: ChargeType = parcel.run { ChargeType.CREATOR.createFromParcel(this) }
                val taxAmount = (parcel.readSerializable() as BigDecimal?)
                return Charge(
                    type = type,
                    total = taxAmount
                )
            }

            override fun newArray(size: Int): Array<Charge?> = arrayOfNulls(size)
        }
    }

    /**
     * Maps an external type name to a constant. OVERPRICE takes its businessNaming from
     * AggregateAmountFields, while UNKNOWN and INVALID carry their own names.
     */
    enum class AggregateAmountType(val businessNaming: String) : Parcelable {
        OVERPRICE(AggregateAmountFields.OVERPRICE.name),
        UNKNOWN("UNKNOWN"),
        INVALID("INVALID");

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes the Kotlin constant name, not businessNaming, so CREATOR can restore the
            // constant with valueOf.
            out.writeString(name)
        }

        override fun describeContents() = 0

        companion object {
            /**
             * Returns the first constant whose businessNaming equals bpNaming. For example, null
             * gives INVALID, a name matching no constant gives UNKNOWN, and the literal "INVALID"
             * matches INVALID by its own name.
             */
            fun fromBusinessNaming(bpNaming: String?): AggregateAmountType {
                if (bpNaming == null) return INVALID
                return values().firstOrNull { it.businessNaming == bpNaming } ?: UNKNOWN
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AggregateAmountType> {
                // !! throws when the string is null, and valueOf throws IllegalArgumentException
                // when it is not a constant name. The parcel must therefore hold a name written by
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<AggregateAmountType?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same pattern as AggregateAmountType, with names taken from ChargesFields.
     */
    enum class ChargeType(val businessNaming: String) : Parcelable {
        LOGISTIC_COST(ChargesFields.LOGISTIC_COST.name),
        FRANCHISING(ChargesFields.FRANCHISING.name),
        UNKNOWN("UNKNOWN"),
        INVALID("INVALID");

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        override fun describeContents() = 0

        companion object {
            /**
             * Uses the same lookup: null gives INVALID, and an unmatched name gives UNKNOWN.
             */
            fun fromBusinessNaming(bpNaming: String?): ChargeType {
                if (bpNaming == null) return INVALID
                return values().firstOrNull { it.businessNaming == bpNaming } ?: UNKNOWN
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<ChargeType> {
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<ChargeType?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Tax type names come from TaxesFields. The enum also serves as the element type of
     * displayableTypesWhenZeroValue.
     */
    enum class TaxType(val businessNaming: String) : Parcelable {
        QST(TaxesFields.QST.name),
        GST(TaxesFields.GST.name),
        DEPOSIT_AMOUNT(TaxesFields.DepositAmount.name),
        UNKNOWN("UNKNOWN"),
        INVALID("INVALID");

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        override fun describeContents() = 0

        companion object {
            fun fromBusinessNaming(bpNaming: String?): TaxType {
                if (bpNaming == null) return INVALID
                return values().firstOrNull { it.businessNaming == bpNaming } ?: UNKNOWN
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TaxType> {
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<TaxType?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The companion object is named CREATOR, which Kotlin exposes as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<OrderSummary> {
        override fun createFromParcel(parcel: Parcel): OrderSummary {
            // This cast is non-null because the top-level amounts are non-null properties, so a
            // null read here means the parcel is out of step with writeToParcel and the cast
            // fails.
            val subtotal: BigDecimal = (parcel.readSerializable() as BigDecimal)
            // Reads the count, then that many records, collecting them into a new mutable list
            // that the constructor receives as List.
            val aggregateAmounts = mutableListOf<AggregateAmount>()
            parcel.run {
                val size = readInt()
                for (i in 0 until size) {
                    aggregateAmounts.add(AggregateAmount.CREATOR.createFromParcel(this))
                }
            }

            // tax follows the aggregate list, matching the write order.
            val tax: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val taxes = mutableListOf<Tax>()
            parcel.run {
                val size = readInt()
                for (i in 0 until size) {
                    taxes.add(Tax.CREATOR.createFromParcel(this))
                }
            }
            val deposit: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val couponSavingsDiscount: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val paymentMethodFee: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val deliveryFee: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val discount: BigDecimal = (parcel.readSerializable() as BigDecimal)
            // readLong sits between discount and chargeAmount, as it does in writeToParcel.
            val pointsEarned: Long = parcel.readLong()
            val chargeAmount: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val total: BigDecimal = (parcel.readSerializable() as BigDecimal)
            val deliveryCost: BigDecimal = (parcel.readSerializable() as BigDecimal)
            // These entries are bare enum names, unlike taxes, where each type is followed by an
            // amount.
            val displayableTypesWhenZeroValue = mutableListOf<TaxType>()
            parcel.run {
                val size = readInt()
                for (i in 0 until size) {
                    displayableTypesWhenZeroValue.add(TaxType.CREATOR.createFromParcel(this))
                }
            }
            val charges = mutableListOf<Charge>()
            parcel.run {
                val size = readInt()
                for (i in 0 until size) {
                    charges.add(Charge.CREATOR.createFromParcel(this))
                }
            }
            // loanDeduction is the last value on both the write and read sides; any new field must
            // be added at the same position in both.
            val loanDeduction: BigDecimal = (parcel.readSerializable() as BigDecimal)
            // adjustedSubtotal is not passed, so on the new object it equals subtotal.
            return OrderSummary(
                subtotal = subtotal,
                aggregateAmount = aggregateAmounts,
                tax = tax,
                taxes = taxes,
                deposit = deposit,
                couponSavingsDiscount = couponSavingsDiscount,
                paymentMethodFee = paymentMethodFee,
                deliveryFee = deliveryFee,
                discount = discount,
                pointsEarned = pointsEarned,
                chargeAmount = chargeAmount,
                total = total,
                deliveryCost = deliveryCost,
                displayableTypesWhenZeroValue = displayableTypesWhenZeroValue,
                charges = charges,
                loanDeduction = loanDeduction
            )
        }

        /**
         * Returns a sized array of nulls, as Parcelable.Creator requires for parceling arrays.
         */
        override fun newArray(size: Int): Array<OrderSummary?> = arrayOfNulls(size)
    }
}
