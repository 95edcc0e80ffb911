/*
 * Listens for view attach and detach, but both callbacks do nothing.
 */
package unnamed

import android.view.View

class AttachStateListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) { }
    override fun onViewDetachedFromWindow(v: View) { }
}
