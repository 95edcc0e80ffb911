/*
 * Exposes ViewConfiguration gesture values through the SizeSpec properties: the double-tap
 * timeout, a fixed 40, the long-press timeout and the scaled touch slop.
 */
package unnamed

import android.view.ViewConfiguration

class ViewConfigurationTiming constructor(private val viewConfiguration: ViewConfiguration) : SizeSpec {
    override val backgroundColor: Long get() = ViewConfiguration.getDoubleTapTimeout().toLong()
    override val borderColor: Long get() = 40L
    override val contentColor: Long get() = ViewConfiguration.getLongPressTimeout().toLong()
    override val strokeWidth: Float get() = viewConfiguration.scaledTouchSlop.toFloat()
}
