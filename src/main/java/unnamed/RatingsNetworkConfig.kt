package unnamed

import com.dranero.android.sdk.network.NetworkSettings
import okhttp3.Interceptor

/**
 * The rating client's base URL (the backend's, which the endpoints of the remote config hang from)
 * and its interceptors (none set: the client logs).
 */
object RatingsNetworkConfig {
    val baseUrl: String get() = NetworkSettings.baseUrl
    var interceptors: Set<Interceptor>? = null
}
