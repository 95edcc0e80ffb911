/*
 * Pairs a ViewModelStore with an optional saved-state registry holder. The create overloads take
 * the store directly or from a provider, and default the registry to null.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

class ViewModelStoreHolder internal constructor(
    val viewModelStore: ViewModelStore,
    val savedStateRegistry: StateRegistryHolder?
) {
    companion object {
        fun create(storeOwner: ViewModelStoreProvider, stateRegistry: StateRegistryHolder? = null) =
            ViewModelStoreHolder(storeOwner.viewModelStore, stateRegistry)

        fun create(store: ViewModelStore, stateRegistry: StateRegistryHolder? = null) =
            ViewModelStoreHolder(store, stateRegistry)
    }
}
