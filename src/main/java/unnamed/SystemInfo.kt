package unnamed

import android.os.Build

/** The device's Android version and the floor the light status bar needs. */
object SystemInfo {
    fun osVersion(): Int = Build.VERSION.SDK_INT

    /** Dark status-bar icons (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) come with Android 6. */
    fun minimumVersion(): Int = Build.VERSION_CODES.M
}
