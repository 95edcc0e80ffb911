/*
 * Carries address text, edit-button label, visibility (default true) and an id defaulting to
 * ADDRESS.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.attrs

class AddressParameters (
    val text: String,
    val textEditButton: String,
    val isVisible: Boolean = true,
    val addressId: String? = ADDRESS
){

    companion object {
        const val ADDRESS = "AddressId"
    }
}
