/*
 * Opens a URL in a custom tab whose toolbar color comes from resources, and logs any failure
 * instead of throwing.
 */
package unnamed

import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import org.koin.java.KoinJavaComponent

fun Fragment.launchUrl(url: String) {
    // The delegate is lazy, so the logger is resolved only when the catch block uses it.
    val analyticsLogger: AnalyticsLogger by KoinJavaComponent.inject<AnalyticsLogger>(AnalyticsLogger::class.java)
    try {
        val intent = CustomTabIntent.Builder()
            .setToolbarColor(ContextCompatHelper.getColor(requireContext(), ColorRes.color))
            .build()
        intent.launch(requireContext(), url.toUri())
    } catch (e: Exception) {
        analyticsLogger.logError(tag = "Fragment.launchUrl", msg = e.message, exception = e)
    }
}
