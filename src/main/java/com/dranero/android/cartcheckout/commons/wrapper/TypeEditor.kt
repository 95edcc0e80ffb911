package com.dranero.android.cartcheckout.commons.wrapper

/**
 * How a cart line's quantity was changed: the plus or minus button, typed in, or adjusted for
 * lack of stock. Analytics reports the constant's name.
 */
enum class TypeEditor {
    UP,
    DOWN,
    TEXT,
    OOS
}
