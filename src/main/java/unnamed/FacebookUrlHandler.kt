/*
 * Routes URL strings by prefix to Facebook actions: app and documentation links are opened with a
 * view intent, with a web fallback if launching fails, and login links start the Facebook SDK
 * login. A current, unexpired access token is passed straight to the injected dispatcher instead
 * of logging in again. Otherwise the login result comes back through callbackManager, which is
 * exposed so the host can route login results to it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class FacebookUrlHandler(private val facebookLoggedDispatcher: CallbackDispatcher) : FacebookLinkHandler {

    override val callbackManager: CallbackManager = CallbackManager.Factory.create()

    private companion object {
        const val FACEBOOK_CLI = "fb://"
        const val FACEBOOK_LOGIN = "login://facebook"
        const val FACEBOOK_DOCUMENTATION = "fbdocs://"
        const val FACEBOOK_LOGIN_ERROR_URL = "http://www.facebook.com"
        const val FACEBOOK_HELP_CENTER = "https://www.facebook.com/help/fblite"
    }

    /**
     * Returns true when a prefix matched and was acted on, and false otherwise so the caller can
     * handle the URL itself.
     */
    override fun handleUrl(urlString: String, fragment: Fragment): Boolean {
        return when {
            urlString.startsWith(FACEBOOK_CLI) -> {
                openFacebookUrl(urlString, fragment)
                true
            }
            urlString.startsWith(FACEBOOK_LOGIN) -> {
                loginWithFacebook(fragment)
                true
            }
            urlString.startsWith(FACEBOOK_DOCUMENTATION) -> {
                openHelpCenter(urlString, fragment)
                true
            }
            else -> false
        }
    }

    fun openHelpCenter(urlString: String, fragment: Fragment) {
        launchUrlOrFallback(urlString, fragment, FACEBOOK_HELP_CENTER)
    }

    fun loginWithFacebook(fragment: Fragment) {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A missing or expired token falls through to a fresh login asking for the listed read
        // permissions.
        if (accessToken != null && !accessToken.isExpired) {
            facebookLoggedDispatcher.dispatch(accessToken)
            return
        }

        LoginManager.getInstance().logInWithReadPermissions(
            fragment,
            callbackManager,
            listOf(
                "public_profile",
                "email",
                "business_management",
                "pages_show_list",
                "pages_manage_metadata",
                "instagram_basic",
                "openid"
            )
        )
    }

    fun openFacebookUrl(urlString: String, fragment: Fragment) {
        launchUrlOrFallback(urlString, fragment, FACEBOOK_LOGIN_ERROR_URL)
    }

    // If nothing handles the URL, opens the fallback URL followed by the part of the URL from its first '/'
    private fun launchUrlOrFallback(urlString: String, fragment: Fragment, fallbackUrl: String) {
        // Any exception from starting the activity, such as no installed app able to view the URL,
        // switches to the fallback address.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
            fragment.startActivity(intent)
        } catch (e: Exception) {
            // The endpoint starts at the first '/', which for these schemes is the first slash
            // after the colon, so both slashes are kept.
            val endpoint = urlString.substring(urlString.indexOf("/"))
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$fallbackUrl$endpoint"))
            fragment.startActivity(intent)
        }
    }
}
