/*
 * Builds an AnalyticsConfig for the given context and global tag, turning on debug mode, lifecycle
 * and exception capture, and the V2 option.
 */
package unnamed

import android.content.Context

class AnalyticsConfigFactory(
    private val context: Context,
    private val analyticsTag: String
) {
    fun create(): AnalyticsConfig {
        return AnalyticsConfig(
            appContext = context,
            analyticsGlobalTagName = analyticsTag
        ).apply {
            debugMode = true
            isCaptureAppLifecycleEnabled = true
            isCaptureExceptionsEnabled = true
            isUseV2 = true
        }
    }
}
