/*
 * Holds the register map's device state as flows the screen collects: the fine-location permission
 * (granted, refused, or no longer asked for), whether GPS is on, and the camera target. The screen
 * drives it. It rereads the permission and GPS with its own calls and routes the permission
 * dialog's answer to onPermissionResult. After the GPS settings dialog, it calls
 * onEnableDeviceGpsResult to read the switch again. The track methods send named analytics events
 * with their non-null properties.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.dranero.android.accessmanagement.iam.utils.gps.DeviceGpsStatus
import com.dranero.android.accessmanagement.iam.utils.permission.PermissionStatus
import com.dranero.android.sdk.analytics.di.SDKAnalyticsDI
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The register map's device side: the location permission, the GPS switch, the camera target the
 * screen asks for, and the map's tracking events.
 */
class NBRMapViewModel(
    private val analytics: SDKAnalyticsDI
) : ViewModel() {

    val locationPermission: String = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Starts DENIED until the screen reads the real status.
     */
    private val _locationPermissionStatus = MutableStateFlow(PermissionStatus.DENIED)
    val locationPermissionStatus: StateFlow<PermissionStatus> = _locationPermissionStatus.asStateFlow()

    /**
     * Starts DISABLED and only changes when the screen asks for the GPS status.
     */
    private val _deviceGpsStatus = MutableStateFlow(DeviceGpsStatus.DISABLED)
    val deviceGpsStatus: StateFlow<DeviceGpsStatus> = _deviceGpsStatus.asStateFlow()

    /**
     * Null until the screen sets a target.
     */
    private val _mapCameraPosition = MutableStateFlow<LatLng?>(null)
    val mapCameraPosition: StateFlow<LatLng?> = _mapCameraPosition.asStateFlow()

    /**
     * Set by trackGPSlocationEnabledSuccessfull; the screen can read it to send that event only
     * once.
     */
    private val _deviceGpsEnabledTracked = MutableStateFlow(false)
    val deviceGpsEnabledTracked: StateFlow<Boolean> = _deviceGpsEnabledTracked.asStateFlow()

    /**
     * A plain flag rather than a flow, so setting it redraws nothing.
     */
    private var mapReady = false

    fun isMapReady(): Boolean = mapReady

    fun isMapReady(ready: Boolean) {
        mapReady = ready
    }

    /** The camera target the map animates to; null asks for nothing. */
    fun setMapCameraPosition(latLng: LatLng?) {
        _mapCameraPosition.value = latLng
    }

    /** A refusal the system will no longer ask about stays NEVER_ASK_AGAIN until the permission is granted. */
    fun getCurrentPermissionStatus(activity: Activity?) {
        activity ?: return
        // Example: after a permanent refusal the status is NEVER_ASK_AGAIN. A later reread without
        // a grant keeps it that way, while a grant made in the system settings turns it to
        // GRANTED.
        _locationPermissionStatus.value = when {
            ContextCompat.checkSelfPermission(activity, locationPermission) == PackageManager.PERMISSION_GRANTED ->
                PermissionStatus.GRANTED
            _locationPermissionStatus.value == PermissionStatus.NEVER_ASK_AGAIN -> PermissionStatus.NEVER_ASK_AGAIN
            else -> PermissionStatus.DENIED
        }
    }

    /** A refusal without a rationale to show means the system dialog won't come again. */
    fun onPermissionResult(granted: Boolean, activity: Activity?) {
        _locationPermissionStatus.value = when {
            granted -> PermissionStatus.GRANTED
            // Right after a refusal, having no rationale to show means the system won't show its
            // dialog again; a null activity falls back to DENIED.
            activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, locationPermission) ->
                PermissionStatus.NEVER_ASK_AGAIN
            else -> PermissionStatus.DENIED
        }
    }

    fun getCurrentDeviceGpsStatus(activity: Activity?) {
        // A null activity or a missing location service leaves the status as it was.
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        _deviceGpsStatus.value =
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) DeviceGpsStatus.ENABLED else DeviceGpsStatus.DISABLED
    }

    fun onEnableDeviceGpsResult(activity: Activity?) = getCurrentDeviceGpsStatus(activity)

    /** Asks the location settings to turn GPS on; the system's dialog answers through [launcher]. */
    fun askForEnableDeviceGps(
        context: Context,
        launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
    ) {
        // A high-accuracy request at a 10-second interval, used here only so that the settings
        // check requires GPS to be on.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, GPS_INTERVAL_MS).build())
            .build()
        // Only a resolvable failure opens the system's dialog. When the settings already match, or
        // the failure can't be resolved, nothing is launched.
        LocationServices.getSettingsClient(context).checkLocationSettings(request)
            .addOnFailureListener { error ->
                if (error is ResolvableApiException) {
                    launcher.launch(IntentSenderRequest.Builder(error.resolution).build())
                }
            }
    }

    fun trackUseMyLocationClicked(permissionGranted: Boolean, screenName: String, buttonName: String?, buttonLabel: String?) {
        track(
            "Use My Location Clicked",
            "permission_granted" to permissionGranted,
            "screen_name" to screenName,
            "button_name" to buttonName,
            "button_label" to buttonLabel
        )
    }

    fun trackUseMyLocationContinued(screenName: String, buttonName: String, buttonLabel: String) {
        track("Use My Location Continued", "screen_name" to screenName, "button_name" to buttonName, "button_label" to buttonLabel)
    }

    /** Sent once per screen: the first time the map settles on a device location with GPS allowed. */
    fun trackGPSlocationEnabledSuccessfull(latLng: LatLng) {
        _deviceGpsEnabledTracked.value = true
        track("GPS Location Enabled", "latitude" to latLng.latitude, "longitude" to latLng.longitude)
    }

    private fun track(event: String, vararg properties: Pair<String, Any?>) {
        val values = HashMap<String, Any>()
        // Null properties are left out; for example, a null button label sends only the other
        // properties.
        properties.forEach { (key, value) -> if (value != null) values[key] = value }
        // When segment() returns null, the event is not sent.
        analytics.segment()?.track(event, values)
    }

    private companion object {
        const val GPS_INTERVAL_MS = 10_000L
    }
}
