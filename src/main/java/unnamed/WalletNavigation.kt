package unnamed

/**
 * The wallet's way out to the app's navigation: its onboarding web view.
 */
interface WalletNavigation {
    fun navigateToWebview()
}
