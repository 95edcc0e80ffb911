package com.dranero.android.browsedomain.quantifier.model

/**
 * The add button of a quantifier: nothing chosen yet, a new quantity to add, a changed quantity to
 * update, or the quantity already in the cart.
 */
enum class ButtonState {
    DEFAULT,
    ADD,
    UPDATE,
    CHECK
}
