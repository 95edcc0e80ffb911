package unnamed

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

/** What an account-aware view model reads: the feature flags and the signed-in user's session. */
class ViewModelParams(
    private val remoteConfig: FeatureFlagProvider,
    private val session: SessionDataSources,
) {
    fun getRemoteConfig(): FeatureFlagProvider = remoteConfig
    fun getCurrentSession(): SessionDataSources = session
}

/** The signed-in user's data: the user and their accounts, and the app's language. */
class SessionDataSources(
    private val userRepository: UserRepository,
    private val multiContractAccountRepository: MultiContractAccountRepository,
    private val configurationRepository: BeesConfigurationRepository,
    internal val userDatabaseProvider: UserDatabaseProvider,
) {
    fun getUserRepository(): UserRepository = userRepository
    fun getMultiContractAccountRepository(): MultiContractAccountRepository = multiContractAccountRepository
    fun getLocalization(): BeesConfigurationRepository = configurationRepository
}
