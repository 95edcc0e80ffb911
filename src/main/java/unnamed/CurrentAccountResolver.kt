/*
 * Reads account and store details from a User, choosing between the multi-contract account and the
 * plain current account by a feature flag checked on every call. Each lookup returns null when any
 * link in its chain is null.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag

class CurrentAccountResolver(sdkFeatureFlagsDI: FeatureFlagProvider) {

    private val sdkFeatureFlags = sdkFeatureFlagsDI

    fun currentAccountId(user: User): String? {
        return if (isMultiContractEnabled()) {
            user.currentMultiContractAccount?.accountId
        } else {
            user.currentAccount?.accountId
        }
    }
    fun currentAccountName(user: User): String? {
        return if (isMultiContractEnabled()) {
            user.currentMultiContractAccount?.displayName
        } else {
            user.currentAccount?.name
        }
    }

    /**
     * Reads the multi-contract account whatever the flag says, so it returns null for users
     * without one.
     */
    fun currentStoreId(user: User): String? {
        return user.currentMultiContractAccount?.storeInfo?.currentStore?.id
    }
    fun currentPartnerStore(user: User): String? {
        return if (isMultiContractEnabled()) {
            user.currentMultiContractAccount?.storeInfo?.getCurrentStoreDetails()?.name
        } else {
            user.currentAccount?.vendor?.vendorParticipation?.partnerStore
        }
    }

    /**
     * Queried each time, so a flag change applies to the next lookup.
     */
    fun isMultiContractEnabled(): Boolean {
        return sdkFeatureFlags.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
    }
}
