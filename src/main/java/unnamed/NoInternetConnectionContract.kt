/*
 * Reads connectivity from the active network's capabilities, and falls back to the older network
 * info when no capabilities are reported.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device has a network with internet access.
 */
interface NoInternetConnectionContract {
    fun isConnected(): Boolean
}

class NoInternetConnection(private val context: Context) : NoInternetConnectionContract {
    override fun isConnected(): Boolean {
        // Without a connectivity service the device counts as connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        // A null network or info counts as offline.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            ?: return manager.activeNetworkInfo?.isConnected == true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
