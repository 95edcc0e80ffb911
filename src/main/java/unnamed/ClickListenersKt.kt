/*
 * Adapts a no-argument callback into a DebouncedClickListener with the given interval (default
 * 500); the clicked view is not passed on.
 */
package unnamed

import android.view.View

fun debouncedClickListener(
    minimumIntervalMillis: Long = 500,
    onClick: () -> Unit
): DebouncedClickListener {
    return object : DebouncedClickListener(minimumIntervalMillis) {
        override fun onClick(view: View) {
            onClick()
        }
    }
}
