/*
 * Holds the parts of a postal address as nullable strings. It returns one part chosen by an
 * address-type key, or all the parts joined with commas.
 */
package unnamed

import com.dranero.android.crs.model.type.AddressTypes

class AddressData(
        var zipCode: String?,
        var state: String?,
        var city: String?,
        var neighborhood: String?,
        var street: String?,
        var number: String?,
        val complement: String?,
        var tagValueState: String? = "",
        var addressComplete: String? = ""
) {
    /**
     * Compares type with each AddressTypes entry's type string in turn. A type that matches no
     * entry gives null; for example, ADDRESS_CITY's type returns city.
     */
    fun getAddressByType(type: String?): String? {
        return when (type) {
            AddressTypes.ADDRESS_ZIP_CODE.type -> zipCode
            AddressTypes.ADDRESS_STATE.type -> state
            AddressTypes.ADDRESS_COMPLEMENT.type -> complement
            AddressTypes.ADDRESS_CITY.type -> city
            AddressTypes.ADDRESS_NEIGHBOR.type -> neighborhood
            AddressTypes.ADDRESS_STREET.type -> street
            AddressTypes.ADDRESS_NUMBER.type -> number
            AddressTypes.ADDRESS_COMPLETE.type -> addressComplete
            else -> null
        }
    }

    /**
     * A null part appears as the text "null". tagValueState and addressComplete are not included.
     */
    override fun toString(): String {
        return "$street, $number, $neighborhood, $city, $state, $zipCode, $complement"
    }
}
