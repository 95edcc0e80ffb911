package unnamed

import com.dranero.android.sdk.oauth.b2c.SDKOAuth

/** The signed-in user's access token for the coupons page. */
interface AuthProvider {
    fun getAccessToken(): String
}

/** The token from the app's sign-in; none (a failure) is "". */
class AuthProviderImpl : AuthProvider {
    override fun getAccessToken(): String = try {
        SDKOAuth.getInstance().getToken()
    } catch (e: Exception) {
        ""
    }
}
