package com.dranero.android.browsecommons.segment.model

/**
 * How a product was added to the cart, as the tracking events name it ([type]).
 */
enum class AddMethod(val type: String) {
    ADD_BUTTON("Add Button"),
}
