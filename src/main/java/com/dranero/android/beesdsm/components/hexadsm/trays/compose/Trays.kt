/*
 * Shows a bottom-sheet tray whose body comes from TraysBody, then draws the caller's main content
 * after the sheet in the same composable. The sheet gets rounded top corners, a "tray" test tag
 * exposed as a resource id, an empty drag handle, and a scrim chosen by getScrimColor.
 */
package com.dranero.android.beesdsm.components.hexadsm.trays.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetDefaults

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Trays(
    state: BottomSheetState,
    traysParameters: TraysParameters,
    onClose: () -> Unit,
    headerContent: (@Composable () -> Unit)? = null,
    trayContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The sheet can be hidden or dragged only when avoidCloseByNavigation is explicitly false,
    // because a null flag compares unequal to false. A missing tray type is treated as STATIC when
    // picking the scrim.
    BottomSheet(
        state = state,
        modifier = Modifier.clip(RoundedCornerShape(
            topStart = dimensionResource(id = R.dimen.bz_radius_6),
            topEnd = dimensionResource(id = R.dimen.bz_radius_6),
        )).testTag("tray").semantics{
            // Exposes the "tray" test tag as a resource id so UI Automator style tests can find
            // the sheet.
            testTagsAsResourceId = true
        },
        draggable = true,
        scrimColor = getScrimColor(traysParameters.dimmer, traysParameters.type ?:TrayTypes.STATIC, DrawerDefaults.scrimColor),
        behaviors = BottomSheetDefaults.dialogSheetBehaviors(
            hideable =traysParameters.avoidCloseByNavigation == false,
            draggable = traysParameters.avoidCloseByNavigation == false,
        ),
        dragHandle = {},
        content = {
            TraysBody(traysParameters,onClose,headerContent,trayContent)
        }
    )
    // The main content is emitted after the sheet call, so it is composed whether or not the sheet
    // is showing.
    content()
}

@Composable
fun getScrimColor(dimmer : Boolean?, type : TrayTypes, scrimColor: Color) : Color{
    // The scrim becomes transparent only when dimmer is explicitly false and the type is STATIC.
    // For example, dimmer=false with type=null (defaulted to STATIC by Trays) gives Transparent,
    // while dimmer=null keeps the default scrim color.
    return  if (dimmer != null && !dimmer && type == TrayTypes.STATIC){
        Color.Transparent
    } else{
        scrimColor
    }
}
