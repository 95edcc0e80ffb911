package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

/**
 * Modifier element that provides a [FocusRequester].
 */
internal interface FocusRequesterModifier : Modifier.Element {
    val focusRequester: FocusRequester
}
