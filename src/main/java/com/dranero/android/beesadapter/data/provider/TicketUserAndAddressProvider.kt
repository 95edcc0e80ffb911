/*
 * Reads the current user once and maps it into the user and address models used for support
 * tickets, falling back to empty defaults when the user or address is absent. Which account's
 * delivery address is used depends on the multi-contract feature flag, which is read again on each
 * call.
 */
package com.dranero.android.beesadapter.data.provider

import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import kotlinx.coroutines.flow.first
import unnamed.AddressFormatter as AddressMapper
import unnamed.AddressModel
import unnamed.FeatureFlagProvider
import unnamed.AddressFormatter as MultiContractAddressMapper
import unnamed.TicketUserMapper
import unnamed.UserModel
import unnamed.deliveryAddress

class TicketUserAndAddressProvider(
    private val userRepository: UserRepository,
    private val ticketUserMapper: TicketUserMapper,
    private val addressMapper: AddressMapper,
    private val multiContractAddressMapper: MultiContractAddressMapper,
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
) {

    // Uses the multi-contract account's address when that feature is enabled, else the current account's
    private fun mapAddress(user: User?): AddressModel {
        // If the chosen account or its delivery address is null, the elvis operator falls back to
        // an empty AddressModel.
        return if (user != null) {
            if (isMultiContractEnabled()) {
                user.currentMultiContractAccount?.deliveryAddress?.let { multiContractAddressMapper.map(it) }
            } else {
                user.currentAccount?.deliveryAddress?.let { addressMapper.map(it) }
            } ?: AddressModel()
        } else {
            AddressModel()
        }
    }

    private fun mapUser(userFromDatasource: User?) =
        if (userFromDatasource != null) ticketUserMapper.map(userFromDatasource) else UserModel()

    private fun isMultiContractEnabled() =
        sdkFeatureFlagsDI.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)

    /**
     * first suspends until the repository emits once and then stops collecting; user and address
     * are mapped from that same emitted value, so they always come from one snapshot.
     */
    suspend fun mountData(): Pair<UserModel, AddressModel> = userRepository.getCurrentUser().first().let {
        mapUser(it) to mapAddress(it)
    }
}
