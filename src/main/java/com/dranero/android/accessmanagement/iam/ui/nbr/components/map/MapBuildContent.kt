/*
 * Renders one full-screen map item inside a lazy list. A box stacks the default map, an optional
 * top item, a marker near the centre and a bottom control area. Two shared flags decide what
 * shows: hideFields hides both the bottom area and the top item, while hideAlert hides only the
 * top item. The map receives a setter for hideFields, so the map can toggle the controls. The
 * bottom area takes one of two layouts, chosen by whether the field uses GPS, and each layout ends
 * in a primary Next button.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import android.app.Activity

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.utils.MapViewUtils
import com.dranero.android.accessmanagement.iam.utils.gps.DeviceGpsStatus
import com.dranero.android.accessmanagement.iam.utils.permission.PermissionStatus
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertOnHideCallback
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Size
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Takes everything the composable needs as constructor values, so invoke takes no parameters;
 * thisApply is the enclosing lazy item scope.
 */
class MapBuildContent(
    private val thisApply: LazyItemScope,
    private val map: Map,
    private val locationPermissionStatus: State<PermissionStatus>,
    private val onGetCurrentLocation: () -> Unit,
    private val hideFields: MutableState<Boolean>,
    private val hideAlert: MutableState<Boolean>,
    private val hideCallBack: AlertOnHideCallback,
    private val deviceGpsStatus: State<DeviceGpsStatus>,
    private val gpsEnablerResultLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val currentActivity: Activity,
    private val bottomSheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // fillParentMaxSize exists only on LazyItemScope, hence the with(thisApply); the box fills
        // the list's viewport instead of wrapping its content.
        Box(modifier = with(thisApply) { Modifier.fillParentMaxSize() }) {
            // The setter is remembered per hideFields instance, so the same object is passed on
            // each recomposition instead of a new one.
            val onHideFieldsChange = remember(hideFields) { HideFieldsSetter(hideFields) }
            map.DefineDefaultMap(locationPermissionStatus, onGetCurrentLocation, onHideFieldsChange)
            // Reading both values here subscribes this composable to them, so a change to either
            // flag re-runs this check.
            if (!hideFields.value && !hideAlert.value) {
                map.DefineTopItem(hideCallBack)
            }
            // Marker pinned above the map's center
            Column(
                modifier = Modifier.align(Alignment.Center).offset(y = (-64).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // If attributes or pointer is missing, the null-safe chain passes null text to the
                // marker.
                MapViewUtils.CreateMarker(map.field.attributes?.pointer?.text)
            }
            if (!hideFields.value) {
                // The GPS layout aligns to the bottom right and puts a return-to-location button
                // above a full-width Next. The other layout is centred and puts an address field
                // above a contained Next.
                if (map.shouldUseGps(map.field)) {
                    Column(
                        modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp, 0.dp, 16.dp, 40.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        val gpsRequest = map.field.mapProperties?.gpsRequest
                        // The return-to-location button is drawn only when the field's map
                        // properties carry a GPS request.
                        if (gpsRequest != null) {
                            map.DefineReturnToLocationIconButton(gpsRequest, deviceGpsStatus, locationPermissionStatus, gpsEnablerResultLauncher, currentActivity, onGetCurrentLocation, bottomSheetState, coroutineScope)
                        }
                        // Padding values come from dimension resources, which are resolved during
                        // composition.
                        val top = dimensionResource(R.dimen.bz_space_4)
                        val bottom = dimensionResource(R.dimen.bz_space_2)
                        // A missing next label falls back to an empty button text.
                        Button(
                            Parameters(
                                size = Size.MEDIUM,
                                width = ButtonWidth.FULL_WIDTH,
                                text = map.field.mapProperties?.next?.text ?: "",
                                variant = ButtonVariant.PRIMARY
                            ),
                            NextActionWithGps(map),
                            Modifier.padding(
                                start = dimensionResource(R.dimen.bz_space_4),
                                top = top,
                                end = dimensionResource(R.dimen.bz_space_4),
                                bottom = bottom
                            )
                        )
                    }
                } else {
                    // Both layouts use the same 16dp side and 40dp bottom padding; they differ
                    // only in alignment and content.
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp, 0.dp, 16.dp, 40.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        map.DefineAddressField()
                        // The Next callbacks of both branches forward the same next actions; only
                        // the wrapper class differs.
                        Button(
                            Parameters(
                                size = Size.MEDIUM,
                                width = ButtonWidth.CONTAINED,
                                text = map.field.mapProperties?.next?.text ?: "",
                                variant = ButtonVariant.PRIMARY
                            ),
                            NextActionWithoutGps(map),
                            Modifier.padding(
                                top = dimensionResource(R.dimen.bz_space_4),
                                bottom = dimensionResource(R.dimen.bz_space_2)
                            )
                        )
                    }
                }
            }
        }
    }
}
