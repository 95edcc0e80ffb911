/*
 * Supplies access tokens by delegating to an SDKOAuth instance that Koin injects lazily on first
 * use.
 */
package unnamed

import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import org.koin.java.KoinJavaComponent

class AccessTokenProvider : TokenProvider {
    private val sdkOAuth: SDKOAuth by KoinJavaComponent.inject<SDKOAuth>(SDKOAuth::class.java)

    override fun getAccessToken(): String = sdkOAuth.getToken()
}
