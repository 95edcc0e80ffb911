// Stand-in for com.dokar.sheets (not served by any registry): the bottom sheet, drawn with Compose UI's Dialog at the bottom of the screen over a scrim while its state is expanded.
package com.dokar.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** What closes the sheet besides its own controls: the back key and a tap on the scrim. */
class DialogSheetBehaviors(
    val collapseOnBackPress: Boolean = true,
    val collapseOnClickOutside: Boolean = true,
)

object BottomSheetDefaults {
    /** A sheet that is not [hideable] stays open on back press and on taps outside it. */
    fun dialogSheetBehaviors(hideable: Boolean = true, draggable: Boolean = true): DialogSheetBehaviors =
        DialogSheetBehaviors(collapseOnBackPress = hideable, collapseOnClickOutside = hideable)
}

@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    draggable: Boolean = true,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    behaviors: DialogSheetBehaviors = BottomSheetDefaults.dialogSheetBehaviors(),
    dragHandle: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    if (!state.visible) return
    Dialog(
        onDismissRequest = { state.value = BottomSheetValue.Collapsed },
        properties = DialogProperties(
            dismissOnBackPress = behaviors.collapseOnBackPress,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scrimColor)
                .clickable(remember { MutableInteractionSource() }, indication = null) {
                    if (behaviors.collapseOnClickOutside) state.value = BottomSheetValue.Collapsed
                },
        ) {
            Column(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickable(remember { MutableInteractionSource() }, indication = null) {},
            ) {
                dragHandle()
                content()
            }
        }
    }
}
