/*
 * Holds one composable lambda that lays out DialogInfoTray at full width, with a fixed
 * DialogInfoModel and a bottom sheet state and coroutine scope created on the spot, so the tray
 * renders with no caller data.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment.hexaDsm.paymentMethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.dokar.sheets.rememberBottomSheetState
import unnamed.DialogDescription
import unnamed.DialogInfoModel

internal object ComposableSingletonsDialogInfoTrayKt {
    // Tray filled with sample texts and a single description entry.
    val lambda1: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // State and scope come from remember calls, so they survive recomposition but are
            // dropped once this lambda leaves the composition.
            DialogInfoTray(
                DialogInfoModel(
                    "Title",
                    listOf(DialogDescription("Title", "Description")),
                    "Left",
                    "Right"
                ),
                rememberBottomSheetState(),
                rememberCoroutineScope()
            )
        }
    }
}
