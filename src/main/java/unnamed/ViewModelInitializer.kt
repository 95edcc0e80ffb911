/*
 * Pairs a ViewModel class with a function that builds an instance of it from a TypedKeyStore.
 */
package unnamed

import androidx.lifecycle.ViewModel

internal class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (TypedKeyStore) -> T
)
