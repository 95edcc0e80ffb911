/*
 * Declares a way for any implementer to hand out a ViewModelStore.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

interface ViewModelStoreProvider {
  val viewModelStore: ViewModelStore
}
