package com.dranero.android.beesdsm.beescustomerdsm.components.dropdownincrementpicker

/** The picker's height: its dropdown and add button take the same size. */
enum class Size {
    SMALL,
    MEDIUM
}
