/*
 * Bridges JavaScript calls from a WebView to NavigationCallbacks. Each exposed method logs the
 * call, then posts its work to the main looper, because WebView calls these methods off the main
 * thread and the callbacks may touch UI. The two navigation methods parse their JSON argument into
 * InterfaceData on the main thread before forwarding it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

class CouponsJsInterface(
    private val actions: NavigationCallbacks,
    private val sdkLogs: AnalyticsLogger
) {
    companion object{
        const val TAG = "CouponsInterface"
    }

    @JavascriptInterface
    fun navigateBack() {
        sdkLogs.logInfo(TAG, "Navigate back from interface called")
        Handler(Looper.getMainLooper()).post { navigateBackOnMain() }
    }

    @JavascriptInterface
    fun navigateToDrupal(data: String) {
        sdkLogs.logInfo(TAG, "Navigating to drupal app")
        // The raw JSON argument is logged in full before parsing.
        sdkLogs.logInfo(TAG, "Received json string = $data")
        Handler(Looper.getMainLooper()).post { navigateToDrupalOnMain(data) }
    }

    @JavascriptInterface
    fun navigateToReact(data: String) {
        sdkLogs.logInfo(TAG, "Navigating to react app")
        sdkLogs.logInfo(TAG, "Received json string = $data")
        Handler(Looper.getMainLooper()).post { navigateToReactOnMain(data) }
    }

    @JavascriptInterface
    fun share(title: String, url: String) {
        sdkLogs.logInfo(TAG, "Sharing title = $title, url = $url")
        Handler(Looper.getMainLooper()).post { shareOnMain(title, url) }
    }

    private fun navigateBackOnMain() {
        sdkLogs.logInfo(TAG, "Action from looper called")
        actions.navigateBack()
    }

    private fun navigateToDrupalOnMain(data: String) {
        val drupalData = parseInterfaceData(data)
        actions.navigateToDrupal(drupalData)
    }

    private fun navigateToReactOnMain(data: String) {
        val reactData = parseInterfaceData(data)
        actions.navigateToReact(reactData)
    }

    private fun shareOnMain(title: String, url: String) {
        actions.share(title, url)
    }

    /**
     * Parse failures never reach JavaScript. Any exception is logged, and an InterfaceData built
     * from an empty string and an empty map is returned, which the navigation methods still
     * forward to the callbacks.
     */
    fun parseInterfaceData(data: String): InterfaceData {
        return try {
            jsonToInterfaceData(data).also {
                sdkLogs.logInfo(TAG, "Interface data created: ${it.destination} - ${it.parameters}")
            }
        } catch (e: Exception) {
            sdkLogs.logError(TAG, e.message, e)
            InterfaceData("", emptyMap())
        }
    }
}
