package com.dranero.android.crs.model.dynamicforms.v2

/**
 * A field's options as the second form services send them.
 */
class OptionModelDTOV2 : ArrayList<OptionsDTOV2>() {
    fun toDomain() = map { it.toDomain() }
}
