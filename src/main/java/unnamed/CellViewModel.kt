/*
 * Abstract ViewModel for a cell that fetches and holds a UiState; the feature check defaults to
 * true, and owners may attach removal and update callbacks.
 */
package unnamed

import androidx.lifecycle.ViewModel

internal abstract class CellViewModel : ViewModel() {
    var onCellRemoved: (CellViewModel.() -> Unit)? = null
    var onCellUpdated: (CellViewModel.() -> Unit)? = null

    abstract fun fetch()
    open fun checkFeatureToggle(): Boolean {
        return true
    }

    abstract fun setUiState(uiState: UiState)
    abstract val uiState: UiState
}
