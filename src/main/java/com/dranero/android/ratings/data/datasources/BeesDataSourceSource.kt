/*
 * Adapts the Bees user, configuration and rating repositories to RatingDataSource. The
 * configuration merges the rating repository's configs with a feature-flag provider taken from
 * Koin. The account id depends on that configuration's multi-contract flag, choosing between the
 * current user's account and the current multi-contract account. Locale and endpoints are passed
 * through, with endpoints converted by EndpointMapper.
 */
package com.dranero.android.ratings.data.datasources

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.rating.repository.RatingRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import java.util.Locale
import kotlinx.coroutines.flow.firstOrNull
import org.koin.java.KoinJavaComponent
import unnamed.EndpointConfig
import unnamed.EndpointMapper
import unnamed.FeatureFlagProvider
import unnamed.RatingConfigMapper
import unnamed.RatingDataSource
import unnamed.RatingFeatureFlags

class BeesDataSourceSource(
    private val userRepository: UserRepository,
    private val configurationRepository: BeesConfigurationRepository,
    private val ratingRepository: RatingRepository
) : RatingDataSource {

    override fun getConfiguration(): RatingFeatureFlags {
        // The delegate is created on each call, so the provider is resolved from Koin every time
        // getConfiguration runs.
        val configurationFF: FeatureFlagProvider by KoinJavaComponent.inject<FeatureFlagProvider>(FeatureFlagProvider::class.java)
        return RatingConfigMapper.createRatingConfig(
            ratingRepository.getConfigs(),
            configurationFF
        )
    }

    /**
     * Rebuilds the configuration on every call; firstOrNull takes only the first emission, and an
     * empty flow or a null account yields an empty string.
     */
    override suspend fun getAccountId(): String =
        if (getConfiguration().multiContractEnabled.not())
            userRepository.getCurrentUser().firstOrNull()?.currentAccount?.accountId.orEmpty()
        else
            userRepository.getCurrentMultiContractAccount().firstOrNull()?.accountId.orEmpty()

    override suspend fun getLocale(): Locale =
        configurationRepository.getLocale()

    override fun getRatingEndpoints(): EndpointConfig =
        EndpointMapper.toEndpointConfig(ratingRepository.getEndpoints())
}
