package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a contact channel: a page in the browser, the phone's dialer, or the chat. The chat is the
 * support center's page (no chat SDK is in the app), ready at once; the signed-in token is not
 * used by that page.
 */
object ContactChannelLauncher {

    fun initChat(context: Context, onReady: () -> Unit) = onReady()

    fun openChat(activity: Activity, authenticationToken: String) = openUrl(activity, ApiUrlProvider.supportCenterUrl)

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A chat with [mobileNumber] in WhatsApp (its link; the browser when the app is not installed). */
    fun openWhatsApp(context: Context, mobileNumber: String) =
        openUrl(context, "https://wa.me/" + mobileNumber.filter { it.isDigit() })

    fun callPhone(activity: Activity, phoneNumber: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }
}
