/*
 * Gives each of three cell size presets a text size in sp.
 */
package com.dranero.android.beesdsm.components.hexadsm.pincode

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class Size(val editTextSize: TextUnit) {
    SMALL(16.sp),
    MEDIUM(24.sp),
    LARGE(40.sp),
}
