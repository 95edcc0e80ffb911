/*
 * Extension functions that open a dialer with a phone number, or an email chooser addressed to one
 * recipient, through implicit intents.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

fun Activity.dialPhone(phoneNumber: String?) {
    // A null number becomes an empty tel URI.
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.orEmpty(), null))
    // The dialer starts only when some activity resolves the intent.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}

fun Activity.sendEmail(email: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.native_checkout))
    }
    startActivity(Intent.createChooser(intent, email))
}
