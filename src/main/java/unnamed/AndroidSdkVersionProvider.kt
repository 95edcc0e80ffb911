/*
 * Reports the device's running Android API level by returning Build.VERSION.SDK_INT.
 */
package unnamed

import android.os.Build

internal class AndroidSdkVersionProvider : SdkVersionProvider {
    override fun getCurrentVersion() = Build.VERSION.SDK_INT
}
