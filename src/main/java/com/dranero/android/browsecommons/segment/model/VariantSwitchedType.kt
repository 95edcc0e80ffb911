package com.dranero.android.browsecommons.segment.model

/**
 * How a product's variant was switched, as the tracking events name it ([type]): by the user in the
 * variant selector, or by the app when a quantity goes on as another package.
 */
enum class VariantSwitchedType(val type: String) {
    MANUAL("MANUAL"),
    AUTOMATIC("AUTOMATIC"),
}
