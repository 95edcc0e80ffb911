/*
 * A FrameLayout that also acts as a StateTransform over HostState. Its resolveState throws
 * NullPointerException for every argument.
 */
package unnamed

import android.widget.FrameLayout

public class ComposeHostView2 protected constructor() : FrameLayout(null), StateTransform<HostState> {

    public companion object {
        internal fun resolveState(state: ComposeHostView2?): HostState = throw NullPointerException()
    }
}
