/*
 * Asks the fused location provider for high-accuracy location updates, but only when the held
 * permission status is GRANTED; otherwise it does nothing. The callback ignores results and
 * removes itself on the first one.
 */
package com.dranero.android.accessmanagement.iam.ui.nbr.components.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.dranero.android.accessmanagement.iam.utils.permission.PermissionStatus
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import unnamed.ValueHolder

/**
 * The lint check is suppressed because permission is checked through the passed status rather than
 * a direct platform check.
 */
@SuppressLint("MissingPermission")
private fun requestLocationUpdates(
    locationPermissionStatus: ValueHolder<PermissionStatus>,
    context: Context
) {
    if (locationPermissionStatus.value == PermissionStatus.GRANTED) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        val locationRequest = LocationRequest().apply {
            // Intervals are in milliseconds: updates every 10 s, never faster than every 5 s.
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Callbacks are delivered on the main looper, so this works from threads without a looper
        // of their own.
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Results are ignored; the first one ends the updates, so GPS does not keep running.
                    fusedLocationProviderClient.removeLocationUpdates(this)
                }
            },
            Looper.getMainLooper()
        )
    }
}
