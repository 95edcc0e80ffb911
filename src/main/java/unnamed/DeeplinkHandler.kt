/*
 * Routes the stored deeplink URI to a handler: a module deeplink resolved from its path wins when
 * that module's feature flag is on, and otherwise the general processor is tried. Each handled
 * link is logged as an opened event and an unhandled one as an error event. It returns false
 * without logging when no URI or no path is stored.
 */
package unnamed

import android.app.Activity
import android.net.Uri

class DeeplinkHandler(
    private val deeplinkState: DeeplinkState,
    private val moduleProcessor: RequestExecutor,
    private val processor: DeepLinkProcessor,
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val sdkLogsDI: AnalyticsLogger
) : ConfigProvider {

    override fun handleDeeplink(activity: Activity?): Boolean {
        val deeplink = deeplinkState.uri ?: return false
        val path = deeplink.path ?: return false
        val queryParams = extractQueryParameters(deeplink)

        val moduleDeeplink = moduleProcessor.resolveResponse(path)
        // Example: a path that resolves to a module whose flag is off falls through to the general
        // processor below.
        if (moduleDeeplink != null && sdkFeatureFlags.isEnabled(ModuleDeeplinkFeatureFlag(moduleKey = moduleDeeplink.featureConfigurationName))) {
            sdkLogsDI.trackDeeplinkEvent(DeeplinkOpenedEvent(urlDeeplink = path))
            moduleProcessor.execute(path, queryParams, moduleDeeplink)
            return true
        }

        // A null result means the processor does not recognise the link, so it counts as not
        // consumed.
        val deeplinkData = processor.process(deeplink)

        val isDeeplinkConsumed = deeplinkData?.let {
            sdkLogsDI.trackDeeplinkEvent(DeeplinkOpenedEvent(urlDeeplink = path))
            processor.handle(deeplink, it, activity)
            true
        } ?: false

        if (!isDeeplinkConsumed) {
            val stringToTruncate = "The URL context is not valid!"
            sdkLogsDI.trackDeeplinkEvent(DeeplinkErrorEvent(errorDescription = stringToTruncate))
        }
        return isDeeplinkConsumed
    }

    /**
     * Copies each query parameter into a map and skips names whose getQueryParameter result is
     * null; for a repeated name, only the value that call returns is kept.
     */
    private fun extractQueryParameters(deeplink: Uri): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        val paramNames = deeplink.queryParameterNames

        for (paramName in paramNames) {
            val paramValue = deeplink.getQueryParameter(paramName)
            if (paramValue != null) {
                queryParams[paramName] = paramValue
            }
        }
        return queryParams
    }
}
