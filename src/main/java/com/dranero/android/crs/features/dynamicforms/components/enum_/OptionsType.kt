package com.dranero.android.crs.features.dynamicforms.components.enum_

/**
 * The kinds of options field of a support form; type is the field type the form service names it by.
 */
enum class OptionsType(val type: String) {
    CHECKBOX("checkbox"),
    RADIOBUTTON("radiobutton"),
    MULTISELECT("multiselect"),
    TAGGER("tagger"),
    DROPDOWN("dropdown")
}
