/*
 * Builds touch listeners that process a codeless event binding when a touch ends on a host view.
 * Each listener then passes the event on to the touch listener the host already had. Only weak
 * references to the root and host views are kept, so the listener does not keep them alive. Once
 * either view is collected, the binding is no longer processed, but events are still forwarded.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

object TouchListenerFactory {
    @JvmStatic
    fun create(mapping: EventBinding, rootView: View, hostView: View): BindingTouchListener {
        return BindingTouchListener(mapping, rootView, hostView)
    }

    class BindingTouchListener(
        private val binding: EventBinding,
        rootView: View,
        hostView: View,
    ) : View.OnTouchListener {
        private val hostRef: WeakReference<View>
        private val rootRef: WeakReference<View>
        private val delegate: View.OnTouchListener?
        var isEnabled: Boolean = true
            private set

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            val rootView = rootRef.get()
            val hostView = hostRef.get()
            if (rootView != null && hostView != null &&
                motionEvent.action == MotionEvent.ACTION_UP) {
                EventBindingProcessor.processBinding(binding, rootView, hostView)
            }
            // With no earlier listener the touch is not consumed. Otherwise that listener's result
            // decides.
            return delegate != null && delegate.onTouch(view, motionEvent)
        }

        init {
            hostRef = WeakReference(hostView)
            rootRef = WeakReference(rootView)
            // The host's earlier listener is captured once here, so later changes to the host's
            // listener are not seen.
            delegate = ViewUtils.getExistingOnTouchListener(hostView)
        }
    }
}
