/*
 * Decides what a back press in a social media WebView should do. It strips the page's URL path,
 * looks it up in the back-button mapping from the repository's config, and otherwise falls back to
 * the WebView's history. Any exception along the way is logged and yields EmptyState.
 */
package unnamed

import android.webkit.WebView
import com.dranero.android.beesdatasource.datasource.socialmedia.SocialMediaRepository
import java.net.URL

class SocialMediaBackPressHandler(
    private val sdkLogsDI: AppLogger,
    private val repository: SocialMediaRepository
) {
    fun onBackPressed(webView: WebView) : BaseState {
        return try {
            // A url that URL can't parse throws here and ends in the catch, giving EmptyState.
            val path = URL(webView.url).path
            val pathBackButtonMapping =
                path.substring(path.indexOf("/") + 1, path.length)
            val config = repository.getConfigs()
            val backButtonMapping = config.getBackButtonMapping()
            val navigateSocialMediaState: BaseState = EmptyState
            sdkLogsDI.logInfo(
                "SocialMediaFragment",
                "Handling back pressed for $path and $pathBackButtonMapping"
            )

            // A path mapped to an empty string returns EmptyState.
            if (backButtonMapping.keys.contains(pathBackButtonMapping) && backButtonMapping[pathBackButtonMapping] == "") {
                sdkLogsDI.logInfo("SocialMediaFragment", "Calling close due to keys contains path")
                navigateSocialMediaState
            } else if (backButtonMapping.keys.contains(pathBackButtonMapping) && backButtonMapping[pathBackButtonMapping] != "") {
                // A non-empty mapped value becomes the NavigateToUrl target.
                val url = backButtonMapping[pathBackButtonMapping]?.let { NavigateToUrl(it) }
                url ?: navigateSocialMediaState
            } else if (webView.canGoBack()) {
                sdkLogsDI.logInfo("SocialMediaFragment", "WebView is going back")
                GoBack
            } else {
                sdkLogsDI.logInfo(
                    "SocialMediaFragment",
                    "No conditions for back pressed. Closing"
                )
                navigateSocialMediaState
            }
        } catch (ex: Exception) {
            sdkLogsDI.logError("SocialMediaFragment", ex)
            sdkLogsDI.logInfo("SocialMediaFragment", "Closing webView due to exception")
            EmptyState
        }
    }
}
