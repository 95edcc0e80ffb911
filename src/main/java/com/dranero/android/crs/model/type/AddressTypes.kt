package com.dranero.android.crs.model.type

/**
 * The parts of a postal address, by the agent description of the form field that asks for each.
 */
enum class AddressTypes(val type: String) {
    ADDRESS_ZIP_CODE("zip_code"),
    ADDRESS_STATE("state"),
    ADDRESS_COMPLEMENT("complement"),
    ADDRESS_CITY("city"),
    ADDRESS_NEIGHBOR("neighborhood"),
    ADDRESS_STREET("street"),
    ADDRESS_NUMBER("number"),
    ADDRESS_COMPLETE("address_complete")
}
