/*
 * Implements WalletNavigation with a NavController, opening the wallet web view destination with
 * WebviewFragmentArguments built from null.
 */
package unnamed

import androidx.navigation.NavController
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments

class WalletOnboardingNavigator(private val navController: NavController): WalletNavigation {
    override fun navigateToWebview() {
        navController.navigate(
            MainNavDirections.toWalletWebView(
                WebviewFragmentArguments(null)
            )
        )
    }
}
