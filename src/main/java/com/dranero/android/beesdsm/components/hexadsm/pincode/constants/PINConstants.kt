/*
 * Constants shared by the PIN code component: the masking character, an error color, fixed numbers
 * and identifier strings for its title, image and text.
 */
package com.dranero.android.beesdsm.components.hexadsm.pincode.constants

internal object PINConstants {
    const val PIN_PASSWORD_CHAR = '*'
    /**
     * The literal exceeds Int range, so this constant is a Long.
     */
    const val PIN_CODE_ERROR_COLOR = 0xFFC3332B

    const val PIN_CODE_1 = 1
    const val PIN_CODE_5 = 5
    const val PIN_CODE_6 = 6
    const val PIN_CODE_7 = 7
    const val PIN_CODE_14 = 14
    const val PIN_CODE_16 = 16
    const val PIN_CODE_20 = 20
    const val PIN_CODE_24 = 24

    object Ids {
        const val PIN_CODE_COMPONENT_TITLE = "pin_code_component_title"
        const val PIN_CODE_COMPONENT_IMAGE = "pin_code_component_image"
        const val PIN_CODE_COMPONENT_TEXT = "pin_code_component_text"
    }
}
