package com.dranero.android.browsedomain.quantifier.model

/**
 * How a quantity on a quantifier was changed: the plus or minus step, a typed value, a value
 * changed while editing, or no quantifier at all.
 */
enum class AddQuantifierMethod {
    PLUS,
    MINUS,
    TYPED,
    CHANGED,
    NONE
}
