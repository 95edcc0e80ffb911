/*
 * Returns an ErrorMessageBuilder block that passes the address's city and state, each with its
 * label, to ifEmpty.
 */
package com.dranero.android.crs.builder.data

import unnamed.AddressModel as Address
import unnamed.ErrorMessageBuilder

typealias AddressErrorMessageBlock = ErrorMessageBuilder.() -> Unit

fun Address.onAddressErrorMessage(): AddressErrorMessageBlock = {
    this@onAddressErrorMessage.let { address ->
        address.city ifEmpty "City"
        address.state ifEmpty "State"
    }
}
