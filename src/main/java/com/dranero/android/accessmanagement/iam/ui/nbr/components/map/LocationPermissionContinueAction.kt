/*
 * Handles the Continue tap on the location-permission sheet. It first reports a tracking event
 * through the map's view model with fixed screen and button labels and the localized Continue
 * text. It then asks the system for the view model's location permission and finally collapses the
 * bottom sheet.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.dranero.android.accessmanagement.iam.R
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationPermissionContinueAction(
    private val map: Map,
    private val context: Context,
    private val locationPermissionResultLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: BottomSheetState
) : () -> Unit {
    override fun invoke() {
        map.mapViewModel.trackUseMyLocationContinued(
            "NBR Map Confirmation",
            "GPS Tray Continue",
            context.getString(R.string.alerts_continue),
        )
        locationPermissionResultLauncher.launch(map.mapViewModel.locationPermission)
        // The collapse is launched in the given scope rather than awaited, so it does not hold up
        // the permission request.
        coroutineScope.launch { bottomSheetState.collapse() }
    }
}
