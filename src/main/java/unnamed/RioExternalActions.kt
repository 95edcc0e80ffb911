package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/**
 * What the PAR list offers other features: the home's PAR tile (view or composable) and the
 * product page's "add to PAR list" button fragments.
 */
interface RioExternalActions {
    fun getView(): ViewGroup?

    @Composable
    fun GetParTileComposable()

    fun createHexaAddButtonFragment(parItemId: String): Fragment?

    fun createAddButtonFragment(parItemId: String): Fragment?
}
