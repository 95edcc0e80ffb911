package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * Returns a [ViewModel] scoped to this store owner, built with [factory] when one is given.
 * The [key] could be used to differentiate ViewModels when multiple ViewModels of the same
 * class are required in the same scope.
 */
fun <VM : ViewModel> hbd.createViewModel(
    javaClass: Class<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: u62
): VM {
    // An explicit factory wins, then the owner's default factory; only the last fallback builds a
    // provider without the extras.
    val provider = factory?.let {
        ViewModelProvider(viewModelStore, factory, extras)
    } ?: if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras)
    } else ViewModelProvider(this)

    // A key lets several instances of the same class live in one store.
    return if (key != null)
        provider.get(key, javaClass)
    else
        provider.get(javaClass)
}

/**
 * Throws IllegalStateException when no owner is provided and none is passed in.
 */
@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: hbd = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: u62 =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            u62.a
        }
): VM = viewModelStoreOwner.createViewModel(modelClass, key, factory, extras)
