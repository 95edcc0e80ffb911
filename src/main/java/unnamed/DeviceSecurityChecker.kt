package unnamed

import android.app.KeyguardManager
import android.content.Context

/**
 * Implementation of [DeviceSecurityProvider] that uses KeyguardManager
 * to check if the device has active security (PIN, password, or pattern).
 *
 * Only checks the Keyguard "secure" state; returns false if the check fails.
 */
class DeviceSecurityChecker : DeviceSecurityProvider {
    override fun isDeviceSecure(context: Context): Boolean {
        // Any exception, such as a failed cast when the service is unavailable, yields false, so
        // the device is reported not secure.
        return runCatching {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.isKeyguardSecure
        }.getOrDefault(false)
    }
}
