/*
 * Parses the HTML alert string in compact mode into the view's message and forwards the view's
 * alert clicks to the given callback.
 */
package unnamed

import android.view.View
import androidx.core.text.HtmlCompat
import com.dranero.android.beesdsm.components.customviews.AlertMessageView

fun AlertMessageView.bindAlertMessage(
    alertMessage: String,
    onClickListener: () -> Unit,
) {
    val alertHtml = HtmlCompat.fromHtml(alertMessage, HtmlCompat.FROM_HTML_MODE_COMPACT)
    message = alertHtml
    alertClickListener = View.OnClickListener { onClickListener() }
}
