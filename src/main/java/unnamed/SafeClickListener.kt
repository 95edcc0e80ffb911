package unnamed

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on one click and ignores those that follow within [interval]
 * milliseconds (a double tap opens one screen, sends one request).
 */
class SafeClickListener(
    private val interval: Long = 1000L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < interval) return
        lastClickTime = now
        onSafeClick(v)
    }
}
