/*
 * Forwards afterTextChanged to onThrottledChange only when more than minimumIntervalMillis passed
 * since the previous change.
 */
package unnamed

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import kotlin.math.abs

/**
 * A TextWatcher that only reacts to afterTextChanged events in a throttled manner
 */
abstract class ThrottledTextWatcher(private val minimumIntervalMillis: Long) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private var lastChangeMillis: Long? = null

    override fun afterTextChanged(s: Editable?) {
        val lastChange: Long? = lastChangeMillis
        val currentChangeMillis = SystemClock.uptimeMillis()
        // The time is stored on every change, even suppressed ones, so typing faster than the
        // interval keeps suppressing: with 300 ms, changes at 0, 200 and 400 ms fire only at 0.
        lastChangeMillis = currentChangeMillis
        if (lastChange == null || abs((currentChangeMillis - lastChange)) > minimumIntervalMillis) {
            onThrottledChange(s)
        }
    }

    abstract fun onThrottledChange(text: Editable?)
}
