/*
 * Reads the web view fragment's navigation arguments from a Bundle; the onboarding arguments are
 * optional.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments
import java.io.Serializable

data class WebviewFragmentArgs(
    val onboardingWebViewArgs: WebviewFragmentArguments? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the app's own argument class.
            bundle.setClassLoader(WebviewFragmentArgs::class.java.classLoader)
            val __onboardingWebViewArgs : WebviewFragmentArguments?
            if (bundle.containsKey("onboarding_web_view_args")) {
                // A present key is read only if the argument class is Parcelable or Serializable,
                // otherwise fromBundle throws; the nullable cast lets a stored null through.
                if (Parcelable::class.java.isAssignableFrom(WebviewFragmentArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(WebviewFragmentArguments::class.java)) {
                    __onboardingWebViewArgs = bundle.get("onboarding_web_view_args") as WebviewFragmentArguments?
                } else {
                    throw UnsupportedOperationException(WebviewFragmentArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key yields null, matching the constructor default.
                __onboardingWebViewArgs = null
            }
            return WebviewFragmentArgs(__onboardingWebViewArgs)
        }
    }
}
