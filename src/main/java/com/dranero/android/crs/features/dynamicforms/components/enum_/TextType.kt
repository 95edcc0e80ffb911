package com.dranero.android.crs.features.dynamicforms.components.enum_

/**
 * The kinds of text field of a support form; type is the field type the form service names it by.
 */
enum class TextType(val type: String) {
    TEXT("text"),
    TEXTAREA("textarea"),
    NUMBER("number"),
    DECIMAL("decimal"),
    INTEGER("integer"),
    PHONE("phone"),
    CURRENCY("currency"),
    DATE("date"),
    DESCRIPTION("description")
}
