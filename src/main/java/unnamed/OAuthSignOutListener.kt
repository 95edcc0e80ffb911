/*
 * On logout, reads the current OAuth token and stores it as the checkout cache key.
 */
package unnamed

import com.dranero.android.sdk.oauth.b2c.SDKOAuth

class OAuthSignOutListener : LogoutDelegate {
    override fun onLogout() {
        val token = SDKOAuth.getInstance().getToken()
        CheckoutCache.setTokenCacheKey(token)
    }

}
