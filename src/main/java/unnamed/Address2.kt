/*
 * Holds a mutable address and converts it to AddressData, splitting the comma-separated first line
 * into number, neighbourhood and complement and trimming the other fields. Equality and hashing
 * cover all six fields, and the text form comes from formatAddress.
 */
package unnamed

import com.dranero.android.crs.common.extensions.dynamicforms.formatAddress

class Address2 (
    var addressComplete: String = "",
    var addressLineOne: String? = null,
    var addressLineTwo: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address2) return false

        if (addressComplete != other.addressComplete) return false
        if (addressLineOne != other.addressLineOne) return false
        if (addressLineTwo != other.addressLineTwo) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false

        return true
    }

    /**
     * Combines the six field hashes with the factor 31, nulls counting as 0, so equal fields under
     * equals always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = addressComplete.hashCode()
        result = 31 * result + (addressLineOne?.hashCode() ?: 0)
        result = 31 * result + (addressLineTwo?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // toFormattedAddress reuses this text for its addressComplete field.
        return formatAddress(this)
    }

    /**
     * Reads addressLineOne as "number, neighbourhood, country", the country going in complement.
     * Any other count of comma parts leaves all three empty, e.g. "12, Centro".
     */
    fun toFormattedAddress() = AddressData(
        zipCode = zipCode?.trim(),
        state = state?.trim(),
        city = city?.trim(),
        complement = addressLineOne?.split(",")?.let {
            // The line is split anew for each of the three fields, and a null line also ends as
            // empty through the elvis. Example: "12, Centro, Brasil" gives number 12, neighborhood
            // Centro, complement Brasil, while "12, Centro," still has three parts and gives an
            // empty complement.
            if (it.size == 3) {
                it[2].trim()
            } else ""
        } ?: "",
        number = addressLineOne?.split(",")?.let {
            if (it.size == 3) {
                it[0].trim()
            } else ""
        } ?: "",
        neighborhood = addressLineOne?.split(",")?.let {
            if (it.size == 3) {
                it[1].trim()
            } else ""
        } ?: "",
        street = addressLineTwo?.trim(),
        addressComplete = toString()
    )
}
