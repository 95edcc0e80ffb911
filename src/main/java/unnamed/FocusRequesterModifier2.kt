package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierNode

/**
 * A [Modifier.Node] for modifying the behavior of a focusable component based on the provided `focusRequester`.
 *
 * @property focusRequester The [FocusRequester] object associated with the focusable component.
 * @constructor Creates a new instance of the [FocusRequesterModifier2] with the specified `focusRequester`.
 *
 * @see [FocusRequester]
 * @see [FocusRequesterModifierNode]
 */
internal class FocusRequesterModifier2(var focusRequester: FocusRequester) : Modifier.Node(),
    FocusRequesterModifierNode {

    /**
     * Called when the node is attached; registers it with [focusRequester].
     */
    override fun onAttach() {
        // Registers after the base attach, and detach unregisters before the base detach, keeping
        // the steps symmetric.
        super.onAttach()

        // Registration happens only here and in onDetach. Assigning a new focusRequester while
        // attached does not move the node.
        focusRequester.focusRequesterNodes.add(this)
    }

    /**
     * Called when the node is detached; unregisters it from [focusRequester].
     */
    override fun onDetach() {
        focusRequester.focusRequesterNodes.remove(this)

        super.onDetach()
    }
}
