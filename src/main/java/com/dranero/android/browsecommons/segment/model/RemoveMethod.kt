package com.dranero.android.browsecommons.segment.model

/**
 * How a product was removed from the cart, as the tracking events name it ([type]).
 */
enum class RemoveMethod(val type: String) {
    REMOVE_BUTTON("Remove Button"),
}
