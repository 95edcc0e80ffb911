package com.dranero.android.beerrecommender.enums

/** How a recommended product reached or left the cart, as the Segment events report it. */
enum class MethodType(val value: String) {
    PRODUCT_ADD_BUTTON("Add Button"),
    ADD_ALL_BUTTON("Add All"),
    MINUS_BUTTON("Minus Button")
}
