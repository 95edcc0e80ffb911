/*
 * Creates ViewModels by scanning the initializers for entries whose clazz equals the requested
 * class, then running the matching initializer with the extras.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelInitializerFactory(
    vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: TypedKeyStore): T {
        var viewModel: ViewModel? = null
        // The last matching initializer wins
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }

        // Throws when no entry matches, or when the last matching initializer returned something
        // that is not a ViewModel.
        if (viewModel == null) {
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        }

        return viewModel as T
    }
}
