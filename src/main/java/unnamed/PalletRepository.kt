package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether quantities are chosen in pallets rather than cases; one instance the browse screens
 * share (`palletModule`). Off until a screen turns it on.
 */
class PalletRepository {

    private val palletEnabled = MutableStateFlow(false)

    fun palletEnabledFlow(): StateFlow<Boolean> = palletEnabled.asStateFlow()

    fun isPalletEnable(): StateFlow<Boolean> = palletEnabledFlow()

    fun setPalletEnabled(enabled: Boolean) {
        palletEnabled.value = enabled
    }
}
