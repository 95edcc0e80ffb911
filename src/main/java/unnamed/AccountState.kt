/*
 * Models loading account data as four states: not started, loading, failed with a message, or
 * loaded with account data and feature flags.
 */
package unnamed

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates

sealed class AccountState {
    object Initial : AccountState()
    object Loading : AccountState()
    data class Error(val errorMessage: String) : AccountState() {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it.
         */
        var errorState: TypeErrorStates = TypeErrorStates.GENERIC
    }
    data class Success(val accountCommons: AccountCommons, val featureFlags: FeatureFlags): AccountState()
}
