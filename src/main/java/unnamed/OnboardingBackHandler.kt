package unnamed

import android.webkit.WebView

/**
 * Handles back press actions within the onboarding flow.
 *
 * If WebView navigation back is enabled and WebView can go back, navigates
 * back in WebView history. Otherwise, uses the default back press action.
 *
 */
internal class OnboardingBackHandler {
    @JvmField
    var webViewBackEnabled = false
    lateinit var onboardingWebView: WebView

    /**
     * Handles back press with WebView-aware navigation.
     *
     * Navigates back in WebView if enabled and history exists,
     * otherwise invokes default action.
     *
     * @param defaultOnBackPressedAction Action to invoke if WebView can't navigate back
     */
    fun handleBackPress(defaultOnBackPressedAction: () -> Unit) {
        // The flag is checked first, so the lateinit onboardingWebView is only read when the flag
        // is true. If the flag is set before the WebView is assigned, this throws
        // UninitializedPropertyAccessException.
        if (webViewBackEnabled && onboardingWebView.canGoBack()) {
            onboardingWebView.goBack()
        } else {
            defaultOnBackPressedAction()
        }
    }
}
