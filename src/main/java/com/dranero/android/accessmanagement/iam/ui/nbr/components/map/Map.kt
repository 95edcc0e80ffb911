/*
 * Renders one map step of a form, either as a Google map that follows the device location (when
 * the field's configs contain "usesGPS") or as a custom map view centred on the business
 * coordinates, together with a top address field or info alert and a return-to-location control.
 * build() reads location-permission and device-GPS status from the map view model and sets up the
 * launchers for the permission request and the GPS-enable dialog. It re-reads both statuses on
 * resume and whenever the GPS receiver fires, then wraps the map content in a static tray that the
 * permission flow can expand. Camera moves made by the user push the new target into the steps
 * view model, and the first such move also fires userIterationMap once. Map-ready flags in the
 * view models decide whether camera callbacks are turned into coordinate updates.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.model.nbr.NBRAction
import com.dranero.android.accessmanagement.iam.model.nbr.NBRField
import com.dranero.android.accessmanagement.iam.model.nbr.NBRMapFields
import com.dranero.android.accessmanagement.iam.ui.nbr.components.GPSTrayContent
import com.dranero.android.accessmanagement.iam.ui.nbr.components.NbrComponent
import com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel.NBRMapViewModel
import com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel.NBRStepsViewModel
import com.dranero.android.accessmanagement.iam.utils.MapViewUtils
import com.dranero.android.accessmanagement.iam.utils.gps.DeviceGpsStatus
import com.dranero.android.accessmanagement.iam.utils.permission.PermissionStatus
import com.dranero.android.beesdsm.beescustomerdsm.components.address.Address
import com.dranero.android.beesdsm.beescustomerdsm.components.attrs.AddressParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.map.CustomMapView
import com.dranero.android.beesdsm.beescustomerdsm.components.map.CustomMapViewParameters
import com.dranero.android.beesdsm.beescustomerdsm.components.map.MapsLatLng
import com.dranero.android.beesdsm.beescustomerdsm.components.map.isActionByUser
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.Alert
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertOnHideCallback
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertTime
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.buildMapId
import com.dranero.android.beesdsm.components.hexadsm.trays.TrayTypes
import com.dranero.android.beesdsm.components.hexadsm.trays.TraysParameters
import com.dranero.android.beesdsm.components.hexadsm.trays.compose.Trays
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.findActivity

/**
 * Map form component; onAction and navigate are only held here for other code, while
 * onAddressEditClicked fires from the address field and userIterationMap fires on the first user
 * camera move.
 */
class Map(
    internal val field: NBRField,
    val viewModel: NBRStepsViewModel,
    val mapViewModel: NBRMapViewModel,
    private val lazyItemScope: LazyItemScope,
    val onAction: (NBRAction) -> Unit,
    private val onAddressEditClicked: () -> Unit,
    private val userIterationMap: () -> Unit,
    val navigate: (NavController) -> Unit
) : NbrComponent() {

    override fun getField(): NBRField = field

    @SuppressLint("RestrictedApi", "UnrememberedMutableState", "MissingPermission")
    @Composable
    fun build(): NbrComponent {
        // When the user hides the info alert, the steps view model is told to show the on-map
        // alert instead.
        val onHideItem = AlertOnHideCallback { viewModel.showAlertOnMap(true) }
        val context = LocalContext.current
        val activity = context.findActivity()
        // Both statuses are read again on every recomposition of build(), before their flows are
        // collected below.
        mapViewModel.getCurrentPermissionStatus(activity)
        mapViewModel.getCurrentDeviceGpsStatus(activity)
        val locationPermissionStatus = mapViewModel.locationPermissionStatus.collectAsState()
        val deviceGpsStatus = mapViewModel.deviceGpsStatus.collectAsState()
        // rememberSaveable keeps these flags across configuration changes, unlike the plain
        // remember used for the location client.
        val hideFields = rememberSaveable { mutableStateOf(false) }
        val hideAlert = rememberSaveable { mutableStateOf(false) }
        val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
        // lastLocation can deliver null when the device has no cached fix; in that case nothing is
        // updated and the camera stays where it is.
        val onGetCurrentLocation: () -> Unit = {
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    viewModel.updateLatLong(LatLng(location.latitude, location.longitude), true)
                }
            }
        }
        // The view model records every permission result, but the current location is fetched only
        // when the permission was granted.
        val locationPermissionResultLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { result ->
                mapViewModel.onPermissionResult(result, activity)
                if (result) {
                    onGetCurrentLocation()
                }
            }
        // The dialog's result is ignored; the GPS status is simply read again from the activity,
        // so the outcome is taken from the device's real state.
        val gpsEnablerResultLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.StartIntentSenderForResult()) {
                mapViewModel.onEnableDeviceGpsResult(activity)
            }

        val lifecycleEvent = MapViewUtils.rememberLifecycleEvent()
        // ON_RESUME follows a return from the system settings or a system dialog, where the user
        // may have changed the permission or GPS, so both statuses are read again.
        LaunchedEffect(lifecycleEvent) {
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                mapViewModel.getCurrentPermissionStatus(activity)
                mapViewModel.getCurrentDeviceGpsStatus(activity)
            }
        }

        // The callback only refreshes the GPS status; the icon button below then switches between
        // its enabled and disabled look.
        MapViewUtils.GpsBroadcastReceiver {
            mapViewModel.getCurrentDeviceGpsStatus(activity)
        }

        val sheetState = rememberBottomSheetState()
        val scope = rememberCoroutineScope()

        // Static tray covering 60% of the screen with a dimmed background; collapse is a suspend
        // call, so closing launches it on the composition's scope. The tray content gets the
        // permission launcher, scope and sheet state so its continue action can request the
        // permission and close the tray.
        Trays(
            sheetState,
            TraysParameters(
                type = TrayTypes.STATIC,
                dimmer = true,
                screenFraction = 0.6f
            ),
            onClose = { scope.launch { sheetState.collapse() } },
            trayContent = {
                GPSTrayContent(LocationPermissionContinueAction(this, context, locationPermissionResultLauncher, scope, sheetState))
            }
        ) {
            // MapBuildContent is built with this component and all shared state, then invoked at
            // once to emit the map body inside the tray's content slot.
            MapBuildContent(
                lazyItemScope, this, locationPermissionStatus, onGetCurrentLocation, hideFields, hideAlert, onHideItem,
                deviceGpsStatus, gpsEnablerResultLauncher, activity, sheetState, scope
            )()
        }
        // Returns itself as the NbrComponent result, so the caller gets the same instance back.
        return this
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    @Composable
    internal fun DefineDefaultMap(
        locationPermissionStatus: State<PermissionStatus>,
        onGetCurrentLocation: () -> Unit,
        onHideItemStatusChanged: (Boolean) -> Unit
    ) {
        val context = LocalContext.current
        // GPS fields get a camera-driven Google map; all others fall back to the custom map view
        // centred on the business coordinates.
        if (shouldUseGps(field)) {
            val mapCameraPosition = mapViewModel.mapCameraPosition.collectAsState()
            // The first position is the view model's initial position or, when it is null, the
            // default constant, at zoom 18; onMapLoaded later compares against that same constant.
            val cameraPositionState = rememberCameraPositionState {
                position = buildCameraPosition(
                    viewModel.initialPositionLatLng.value ?: IAMConstants.NBR_GPS_DEFAULT_MAP_POSITION
                )
            }
            // Each new camera target published by the map view model animates the camera to it at
            // zoom 20; a null value leaves the camera alone.
            LaunchedEffect(mapCameraPosition.value) {
                mapCameraPosition.value?.let { cameraPositionState.animate(buildCameraUpdate(it)) }
            }
            // Keyed on isMoving, this runs when a move starts and again when it stops. For
            // example, a user drag sends true on start (coordinates updated, items hidden) and
            // false on stop (items shown again); programmatic moves send false both times. Nothing
            // happens until onMapLoaded has marked the map ready.
            LaunchedEffect(cameraPositionState.isMoving) {
                if (mapViewModel.isMapReady()) {
                    updateLatLongAndCheckInteraction(
                        cameraPositionState.isMoving && isActionByUser(cameraPositionState),
                        MapsLatLng(
                            cameraPositionState.position.target.latitude,
                            cameraPositionState.position.target.longitude
                        )
                    ) {
                        onHideItemStatusChanged(it)
                    }
                }
            }
            // GPS tracking fires only once the camera has settled exactly on the target the view
            // model asked for, meaning an animation to the device location finished.
            LaunchedEffect(cameraPositionState.position) {
                val target = cameraPositionState.position.target
                if (!cameraPositionState.isMoving && target == mapCameraPosition.value) {
                    verifyAndTrackGPSEnabled(MapsLatLng(target.latitude, target.longitude))
                }
            }
            // With the permission marked never-ask-again, the app settings screen is opened, since
            // the system dialog can no longer be shown; a context that is not an Activity is
            // skipped.
            LaunchedEffect(locationPermissionStatus) {
                if (locationPermissionStatus.value == PermissionStatus.NEVER_ASK_AGAIN) {
                    (context as? Activity)?.let { MapViewUtils.openAppSettings(it) }
                }
            }

            // Clearing the ready flag on disposal makes the next map instance wait for its own
            // onMapLoaded before camera callbacks update coordinates.
            DisposableEffect(Unit) {
                onDispose {
                    mapViewModel.isMapReady(false)
                }
            }

            GoogleMap(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag(field.id.buildMapId()),
                cameraPositionState = cameraPositionState,
                uiSettings = MapUiSettings(zoomControlsEnabled = false),
                onMapLoaded = {
                    mapViewModel.isMapReady(true)
                    // Still on the default position: move to the device location
                    if (cameraPositionState.position.target == IAMConstants.NBR_GPS_DEFAULT_MAP_POSITION &&
                        locationPermissionStatus.value == PermissionStatus.GRANTED
                    ) {
                        // Only a camera still on the default constant is moved, so a restored
                        // initial position is kept even with the permission granted.
                        onGetCurrentLocation()
                    }
                }
            )

        } else {
            CustomMapView(
                CustomMapViewParameters(
                    MapsLatLng(
                        viewModel.business.value["latitude"]?.toDouble() ?: 0.0,
                        viewModel.business.value["longitude"]?.toDouble() ?: 0.0
                    ),
                    18f,
                    field.id
                ),
                {
                    // The custom map marks readiness on the steps view model, whereas the GPS
                    // branch uses the map view model's flag.
                    viewModel.isMapReady(true)
                },
                viewModel.isMapReady()
            ) { isActionByUser, latLong ->
                if (viewModel.isMapReady() && isActionByUser) {
                    // Here updateLatLong is called without the second argument that the GPS branch
                    // passes as true.
                    viewModel.updateLatLong(LatLng(latLong.lat, latLong.lng))
                    if (viewModel.isFirstMapIteration()) {
                        userIterationMap()
                        viewModel.isFirstMapIteration(false)
                    }
                }
                // Called on every camera callback, ready or not, so top items hide during user
                // moves and reappear otherwise.
                onHideItemStatusChanged(isActionByUser)
            }
        }
    }

    //region AddressField
    @Composable
    internal fun DefineAddressField() {
        // Shows the address held by the steps view model with the configured edit label, or an
        // empty label when the field has no map edit properties.
        val addressOnMap = viewModel.addressOnMap
        Address(
            parameters = AddressParameters(
                addressOnMap,
                field.mapProperties?.edit?.text ?: "",
                true
            )
        ) {
            onAddressEditClicked()
        }
    }
    //endregion

    @Composable
    internal fun DefineTopItem(
        hideCallBack: AlertOnHideCallback
    ) {
        // GPS maps place the address field flush at the top; non-GPS maps add 24dp above the info
        // alert.
        val topPadding = if (shouldUseGps(field)) 0.dp else 24.dp
        Row(
            modifier = Modifier.padding(start = 16.dp, top = topPadding, end = 16.dp)
        ) {
            if (shouldUseGps(field)) {
                DefineAddressField()
            } else {
                Alert(
                    parameters = Parameters(
                        AlertType.INFO,
                        AlertTime.Fixed,
                        field.mapProperties?.alert?.text ?: "",
                        true
                    ),
                    onHideCallback = hideCallBack
                )
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun DefineGpsIcon(
        isGpsEnabled: Boolean,
        onclick: () -> Unit,
    ) {
        // Icon and tint are chosen together: crosshair in blue when GPS is on, slashed crosshair
        // in red when it is off.
        val icon: Int
        val color: Color
        if (isGpsEnabled) {
            icon = R.drawable.ic_crosshair_2
            color = colorResource(id = R.color.blue_ribbon)
        } else {
            icon = R.drawable.ic_crosshair_slash
            color = colorResource(id = R.color.alizarin_crimson)
        }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(end = 16.dp)
        ) {
            // A 48dp surface with a 50dp corner radius renders as a circle.
            Surface(
                onClick = onclick,
                modifier = Modifier.size(48.dp),
                shape = RoundedCornerShape(50.dp),
                color = colorResource(id = R.color.calcite),
                contentColor = color,
                elevation = 16.dp
            ) {
                Icon(painter = painterResource(id = icon), contentDescription = null)
            }
        }
    }

    @SuppressLint("ResourceAsColor", "MissingPermission")
    @Composable
    internal fun DefineReturnToLocationIconButton(
        gpsRequest: NBRMapFields?,
        deviceGpsStatus: State<DeviceGpsStatus>,
        locationPermissionStatus: State<PermissionStatus>,
        gpsEnablerResultLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
        currentActivity: Activity?,
        onGetCurrentLocation: () -> Unit,
        bottomSheetState: BottomSheetState,
        coroutineScope: CoroutineScope
    ) {
        val context = LocalContext.current

        // Without granted permission a full-width text button is shown instead of the round icon;
        // every tap is tracked first, whatever happens next.
        if (locationPermissionStatus.value != PermissionStatus.GRANTED) {
            Button(
                onClick = {
                    mapViewModel.trackUseMyLocationClicked(
                        false,
                        "NBR Map Confirmation",
                        field.mapProperties?.gpsRequest?.name,
                        field.mapProperties?.gpsRequest?.text
                    )
                    currentActivity?.let { activity ->
                        if (locationPermissionStatus.value == PermissionStatus.DENIED) {
                            // DENIED expands the tray that explains the permission;
                            // NEVER_ASK_AGAIN opens the app settings; any other status, or a null
                            // activity, does nothing beyond the tracking call.
                            coroutineScope.launch {
                                bottomSheetState.expand()
                            }
                        } else if (locationPermissionStatus.value == PermissionStatus.NEVER_ASK_AGAIN) {
                            MapViewUtils.openAppSettings(activity)
                        }
                    }
                },
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 16.dp),
                shape = RoundedCornerShape(36.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.calcite)
                )
            ) {
                // Button text comes from the field's gpsRequest, empty when absent.
                Text(text = gpsRequest?.text ?: "")
            }
        } else {
            // With permission granted, an enabled GPS recentres on the device location, while a
            // disabled GPS asks the view model to show the enable dialog through the launcher,
            // whose result is handled in build().
            if (deviceGpsStatus.value == DeviceGpsStatus.ENABLED) {
                DefineGpsIcon(true, onGetCurrentLocation)
            } else {
                DefineGpsIcon(
                    isGpsEnabled = false,
                    onclick = {
                        mapViewModel.askForEnableDeviceGps(
                            context,
                            gpsEnablerResultLauncher
                        )
                    }
                )
            }
        }
    }


    /**
     * Initial framing uses zoom 18, while buildCameraUpdate animates to zoom 20 with no tilt or
     * bearing, so the jump to the device location also zooms in.
     */
    private fun buildCameraPosition(latLng: LatLng): CameraPosition {
        return CameraPosition.fromLatLngZoom(latLng, 18f)
    }

    fun buildCameraUpdate(latLng: LatLng): CameraUpdate {
        return CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, 20f, 0f, 0f))
    }

    /**
     * A null attributes or configs value counts as not using GPS, as does a configs value without
     * the "usesGPS" entry.
     */
    fun shouldUseGps(field: NBRField) = field.attributes?.configs?.contains("usesGPS") == true

    /**
     * Applies a camera move: only user moves write coordinates, and only the first user move
     * triggers userIterationMap and GPS tracking before the first-iteration flag is cleared.
     */
    private fun updateLatLongAndCheckInteraction(
        isActionByUser: Boolean,
        latLong: MapsLatLng,
        onHideItemStatusChanged: (Boolean) -> Unit
    ) {
        if (isActionByUser) {
            viewModel.updateLatLong(LatLng(latLong.lat, latLong.lng), true)
            if (viewModel.isFirstMapIteration()) {
                userIterationMap()
                viewModel.isFirstMapIteration(false)
                verifyAndTrackGPSEnabled(latLong)
            }
        }

        // Runs on every call, so false also restores the hidden items when a move ends.
        onHideItemStatusChanged(isActionByUser)
    }

    /**
     * Tracks the location at most while all three hold: GPS map, granted permission, and the view
     * model's deviceGpsEnabledTracked still false.
     */
    fun verifyAndTrackGPSEnabled(latLng: MapsLatLng) {
        if (shouldUseGps(field) &&
            mapViewModel.locationPermissionStatus.value == PermissionStatus.GRANTED &&
            !mapViewModel.deviceGpsEnabledTracked.value
        ) {
            mapViewModel.trackGPSlocationEnabledSuccessfull(LatLng(latLng.lat, latLng.lng))
        }
    }
}
