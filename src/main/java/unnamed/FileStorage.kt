package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/**
 * Device helpers: whether the device is online (the legacy search, the photo challenge), whether it
 * has a camera, and the app's files for a photo challenge's photo (the camera's, then the
 * compressed one).
 */
object FileStorage {
    fun isConnected(context: Context): Boolean = NoInternetConnection(context).isConnected()

    fun hasCamera(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

    /** In the app's files, which its file provider shares with the camera app. */
    fun createImageFile(name: String, context: Context): File? =
        runCatching { File.createTempFile(name, ".jpg", context.filesDir) }.getOrNull()

    fun createFile(name: String, context: Context): File? =
        runCatching { File.createTempFile(name, ".jpg", context.cacheDir) }.getOrNull()
}
