/*
 * Optional access to a host's root view and sub-composition view; both default to null.
 */
package unnamed

import android.view.View

import androidx.compose.ui.platform.AbstractComposeView

interface ComposeViewHost {

  val viewRoot: View?
    get() = null

  val subCompositionView: AbstractComposeView?
    get() = null
}
