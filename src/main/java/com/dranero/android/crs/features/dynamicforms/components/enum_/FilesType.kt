package com.dranero.android.crs.features.dynamicforms.components.enum_

/**
 * The kinds of file field of a support form; type is the field type the form service names it by.
 */
enum class FilesType(val type: String) {
    ATTACHMENT("attachment")
}
