package unnamed

import android.content.Intent

/**
 * Where a link opens: in this app ([Internal], the link itself), or in another app through
 * [External]'s chooser (null when no app can open it).
 */
sealed class BrowserIntentResult {
    data class Internal(val url: String) : BrowserIntentResult()
    data class External(val intent: Intent?) : BrowserIntentResult()
}
