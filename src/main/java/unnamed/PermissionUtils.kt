/*
 * Reports whether this context holds a permission by comparing ContextCompat's check result with
 * PERMISSION_GRANTED; any other result yields false.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.isPermissionGranted(permission: String): Boolean {
    val check = ContextCompat.checkSelfPermission(this, permission)
    return (check == PackageManager.PERMISSION_GRANTED)
}
