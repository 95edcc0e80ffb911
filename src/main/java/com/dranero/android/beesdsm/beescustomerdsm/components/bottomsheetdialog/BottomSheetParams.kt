/*
 * Describes one bottom-sheet row: its reported id, label, icon, and a test-tag base defaulting to
 * BOTTOM_SHEET.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.bottomsheetdialog

import com.dranero.android.beesdsm.components.hexadsm.icon.Name

data class BottomSheetParams(
    val id: String,
    val description: String,
    val icon: Name,
    val bottomSheetId: String? = BOTTOM_SHEET
){
    companion object {
        internal const val BOTTOM_SHEET = "BottomSheetId"
    }
}
