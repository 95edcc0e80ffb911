package com.dranero.android.beesdsm.components.hexadsm.popup.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.dranero.android.beesdsm.components.hexadsm.popup.CustomPopupPositionProvider
import com.dranero.android.beesdsm.components.hexadsm.popup.PopupPosition

/**
 * A popup beside its anchor (the layout it is composed in) at [popupPosition], moved to a side
 * where it fits when it does not; [onGetFinalPosition] hears the side it took. A menu
 * ([drawPopupAnchorReference]) is kept above the window's bottom margin.
 */
@Composable
fun DSMPopup(
    onDismissRequest: () -> Unit,
    popupPosition: PopupPosition = PopupPosition.BOTTOM,
    properties: PopupProperties = PopupProperties(),
    drawPopupAnchorReference: Boolean = false,
    onGetFinalPosition: (PopupPosition) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val positionProvider = remember(density, popupPosition, drawPopupAnchorReference) {
        CustomPopupPositionProvider(density, popupPosition, drawPopupAnchorReference, onGetFinalPosition)
    }
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties,
        content = content,
    )
}
