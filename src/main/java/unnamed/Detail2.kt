/*
 * Carries one detail record and its conditions across Android Parcels. writeToParcel and
 * DetailCreator.createFromParcel handle the fields in the same order, and the condition count
 * comes just before the conditions. getMaximumOrderTotal picks out one condition by its type.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

internal class Detail2(
    val interestId: String = "",
    val externalId: String = "",
    val type: String = "",
    val value: Double = 0.0,
    val message: String = "",
    val conditions: List<Condition> = listOf()
) : Parcelable {

    /**
     * Returns the value of the first condition whose type is MAXIMUM_ORDER_TOTAL, or null when
     * none matches or the list is empty.
     */
    fun getMaximumOrderTotal(): Double? =
        conditions.firstOrNull { it.type == "MAXIMUM_ORDER_TOTAL" }?.value

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Detail2) {
            return false
        }

        if (interestId != other.interestId) {
            return false
        }
        if (externalId != other.externalId) {
            return false
        }
        if (type != other.type) {
            return false
        }

        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
        // Double.hashCode.
        if (!value.compareTo(other.value).equals(0)) {
            return false
        }

        if (message != other.message) {
            return false
        }

        if (conditions != other.conditions) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = interestId.hashCode()
        hash = (31 * hash) + externalId.hashCode()
        hash = (31 * hash) + type.hashCode()
        hash = (31 * hash) + value.hashCode()
        hash = (31 * hash) + message.hashCode()
        hash = (31 * hash) + conditions.hashCode()

        return hash
    }

    override fun toString(): String =
        "Detail(interestId=$interestId, externalId=$externalId, type=$type, value=$value, message=$message, conditions=$conditions)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(interestId)
        out.writeString(externalId)
        out.writeString(type)
        out.writeDouble(value)
        out.writeString(message)
        // The count has to come first, so createFromParcel knows how many Condition entries to
        // read back.
        out.writeInt(conditions.size)

        conditions.forEach {
            it.writeToParcel(out, flags)
        }
    }

    private class DetailCreator : Parcelable.Creator<Detail2> {

        /**
         * Reads the values in exactly the order writeToParcel wrote them, and each !! turns a null
         * string read from the parcel into a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Detail2 =
            Detail2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                (0 until parcel.readInt()).map {
                    Condition.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<Detail2?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Detail2> = DetailCreator()
    }
}
