package unnamed

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/**
 * The deals' content that other screens host: the top deals screen and the top deals component.
 */
interface DealsActionsListener {
    fun getTopDealsFragment(): Fragment
    fun getTopDealsComponent(isSimpleLoading: Boolean, callback: (@Composable () -> Unit) -> Unit)
}
