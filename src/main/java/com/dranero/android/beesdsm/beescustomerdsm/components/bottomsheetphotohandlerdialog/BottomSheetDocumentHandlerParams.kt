/*
 * Holds one row's id, description string resource and icon resource.
 */
package com.dranero.android.beesdsm.beescustomerdsm.components.bottomsheetphotohandlerdialog

data class BottomSheetDocumentHandlerParams(
    val id: String,
    val photoSourceDescription: Int,
    val photoSourceIcon: Int
)
