package unnamed

import androidx.navigation.NavController
import com.dranero.fintech.wallet.onboarding.models.WebviewFragmentArguments

class WalletOnboardingNavigator(private val navController: NavController): WalletOnboardingNavigation {
    /**
     * Passes a webview action built with null arguments to the controller.
     */
    override fun navigateToWebview() {
        navController?.X(
            AppNavigationActions.factory.create(
                WebviewFragmentArguments(null)
            )
        )
    }
}
