package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The permission a screen needs before it picks a file to attach: granted, or asked for (the
 * pick waits for the next tap).
 */
object PermissionHelper {

    fun checkAttachmentPermission(activity: Activity): Boolean {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 100)
        return false
    }
}
