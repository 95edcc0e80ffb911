/*
 * A LifecycleOwner that also exposes a SavedStateRegistry for saving and restoring state.
 */
package unnamed

import androidx.savedstate.SavedStateRegistry

interface StateRegistryHolder : LifecycleOwner {
  fun getSavedStateRegistry(): SavedStateRegistry
}
