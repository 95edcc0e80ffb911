package unnamed

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's current multi-contract account; with no account or store the store counts
 * as the default (ABI) one.
 */
class MultiContractUseCaseImpl(
    private val userRepository: UserRepository,
    private val featureFlagProvider: FeatureFlagProvider
) : MultiContractUseCase {

    override fun invoke(): Flow<MultiContractAccount?> = userRepository.getCurrentMultiContractAccount()

    override fun isAbiStore(): Flow<Boolean> = userRepository.isAbiStore().map { it ?: true }

    override fun isMultiContractEnabled(): Boolean =
        featureFlagProvider.isFeatureEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)
}
