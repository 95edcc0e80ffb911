package com.dranero.android.crs.common.extensions.dynamicforms

import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.type.AddressTypes
import unnamed.AddressData
import unnamed.AddressModel

/**
 * Only entries with a non-empty value are copied; a field whose key is missing or empty keeps its
 * current value. AddressTypes not listed in the when are ignored.
 */
fun AddressData.applyAddressValues(arrayAddress: Map<String, String>) {
    AddressTypes.values().forEach {
        when (it.type) {
            AddressTypes.ADDRESS_COMPLETE.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_COMPLETE) { addressComplete ->
                    this.addressComplete = addressComplete
                }
            }
            AddressTypes.ADDRESS_ZIP_CODE.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_ZIP_CODE) { zipCode ->
                    this.zipCode = zipCode
                }
            }
            AddressTypes.ADDRESS_STATE.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_STATE) { state ->
                    this.state = state
                }
            }
            AddressTypes.ADDRESS_NEIGHBOR.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_NEIGHBOR) { neighborhood ->
                    this.neighborhood = neighborhood
                }
            }
            AddressTypes.ADDRESS_NUMBER.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_NUMBER) { number ->
                    this.number = number
                }
            }
            AddressTypes.ADDRESS_CITY.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_CITY) { city ->
                    this.city = city
                }
            }
            AddressTypes.ADDRESS_STREET.type -> {
                arrayAddress.invokeIfNotEmpty(AddressTypes.ADDRESS_STREET) { street ->
                    this.street = street
                }
            }
        }
    }
}

/**
 * The callback runs only when the value is present and non-empty, so its String? argument is never
 * null here.
 */
fun Map<String, String>.invokeIfNotEmpty(types: AddressTypes, function: (String?) -> Unit) {
    if (!this[types.type].isNullOrEmpty()) {
        function(this[types.type])
    }
}

// Line one is expected as "street, neighborhood, number"; any other line one is kept whole as the street.
fun AddressModel.formatAddress(): String {
    val arrayAddress = this.addressLineOne?.split(",")
    val city = this.city?.trim()
    val state = this.state?.trim()
    val zipCode = this.zipCode?.trim()
    val addressAdditional = this.addressLineTwo?.trim()

    // Neighborhood and number are set only when line one splits into exactly three parts; otherwise
    // they stay null and the whole of line one is the street.
    val neighborhood = if (arrayAddress?.size == 3) {
        arrayAddress[1].trim()
    } else {
        null
    }

    val streetName = if (arrayAddress?.size == 3) {
        arrayAddress[0].trim()
    } else {
        this.addressLineOne?.trim()
    }

    val number = if (arrayAddress?.size == 3) {
        arrayAddress[2].trim()
    } else {
        null
    }

    // City, state, zip code and line two are appended whether or not line one had three parts.
    // Example: "Main St, Centro, 12" with city "Recife" and state "PE" gives "Main St, Centro, 12,
    // Recife, PE"; "Main St 12" gives "Main St 12, Recife, PE". With no line one the text starts at
    // the first part present, without a leading separator.
    val addressBuilder = StringBuilder()
    streetName?.let {
        addressBuilder.append(streetName)
    }
    neighborhood?.let {
        addressBuilder.append(", $neighborhood")
    }
    number?.let {
        addressBuilder.append(", $number")
    }
    city?.let {
        addressBuilder.append(", $city")
    }
    state?.let {
        addressBuilder.append(", $state")
    }
    zipCode?.let {
        addressBuilder.append(", $zipCode")
    }
    addressAdditional?.let {
        addressBuilder.append(", $addressAdditional")
    }

    return addressBuilder.toString().removePrefix(", ")
}

fun Field.isCompleteAddressField(): Boolean {
    // Only the first reference is checked; false when there is no reference or its
    // agentDescription is null.
    val containsAddressType = this.reference.firstOrNull()?.agentDescription?.containsCompleteAddressType() ?: return false
    return containsAddressType
}

/**
 * Substring match, so any description containing the type string counts.
 */
fun String.containsCompleteAddressType() = this.contains(AddressTypes.ADDRESS_COMPLETE.type)
