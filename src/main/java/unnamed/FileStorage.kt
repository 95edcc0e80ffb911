package unnamed

import android.content.Context

/**
 * Device helpers of the legacy search: whether the device is online.
 */
object FileStorage {
    fun isConnected(context: Context): Boolean = NoInternetConnection(context).isConnected()
}
