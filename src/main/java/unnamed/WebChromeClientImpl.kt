/*
 * Routes each web permission request through a dialog showing the origin and the requested
 * resources, one per line; OK grants all of them, while Cancel or dismissing the dialog denies the
 * request.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

class WebChromeClientImpl(
    val applicationContext: Context,
    val activity: Activity
) : WebChromeClient() {
    /**
     * This override and the cancel override only defer to WebChromeClient.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        AlertDialog.Builder(activity)
            .setMessage("${request.origin}\n${request.resources.joinToString("\n")}")
            .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
            .setOnCancelListener { request.deny() }
            .show()
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
    }
}
