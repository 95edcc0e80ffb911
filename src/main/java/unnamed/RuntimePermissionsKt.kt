/*
 * Maps each permission, in input order, to one state. A permission isPermissionGranted accepts
 * comes first, then a denied-with-rationale state when the system says to explain, and otherwise a
 * state that asks for a request.
 */
package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat

fun Activity.checkRuntimePermissionsStatus(permissions: List<String>): List<PermissionState> =
    permissions.map { permission ->
        when {
            isPermissionGranted(permission) -> PermissionState.Granted(permission)
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission) ->
                PermissionState.Denied.ShouldShowRationale(permission)

            else -> PermissionState.RequestRequired(permission)
        }
    }
