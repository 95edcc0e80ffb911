package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable

/**
 * Implementers expose their ViewGroup and draw the PAR tile that the home hosts.
 */
interface ComposeHostView {
    fun getView(): ViewGroup?
    @Composable
    fun GetParTileComposable()
}
