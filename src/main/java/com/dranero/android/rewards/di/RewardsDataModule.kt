/*
 * Registers the rewards data layer with Koin: one shared delivery-center cache, plus factories
 * that build new services, repositories, stores, flags and a request wrapper on every lookup. Koin
 * resolves each get() only when an instance is requested, so declaration order here does not
 * matter. Every requested type must still be bound in some loaded module, or that lookup fails.
 */
package com.dranero.android.rewards.di

import com.dranero.android.rewards.data.RewardsRequestWrapper
import com.dranero.android.rewards.data.remote.repository.RewardsRepositoryImpl
import com.dranero.android.rewards.data.remote.repository.RewardsAlgoRepositoryImpl
import com.dranero.android.beesdatasource.datasource.rewards.integration.RewardsAlgoRepository
import com.dranero.android.sdk.network.ServiceFactoryParameters
import com.dranero.android.sdk.network.di.ServiceFactoryDI
import unnamed.ChallengeService
import unnamed.ComboRepository
import unnamed.DeliveryCenterStateCache
import unnamed.DeliveryCenterStateStore
import unnamed.DevelopmentFeatureFlag
import unnamed.FeatureFlag
import unnamed.RewardsModuleFeatureFlag
import unnamed.RewardsFirebaseRepository
import unnamed.RewardsFirebaseRepositoryImpl
import unnamed.RewardsSharedPreferences
import unnamed.RewardsStore
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

object RewardsDataModule {

    val module = module {

        // Declared as single, so every consumer shares one cache; as a factory, each consumer
        // would get its own empty cache.
        single<DeliveryCenterStateStore> { DeliveryCenterStateCache() }

        factory {
            // Each lookup builds a new Retrofit with the no-cache JSON headers and 30 connect and
            // read timeouts. The factory's type, ChallengeService, is inferred from the last
            // expression.
            val retrofit = get<ServiceFactoryDI>().getRetrofit(
                params = ServiceFactoryParameters(
                    headers = getHeaders(),
                    connectTimeout = 30L,
                    readTimeout = 30L
                )
            )
            retrofit.create(ChallengeService::class.java)
        }

        // binds lets this one factory answer requests for both the implementation and
        // RewardsFirebaseRepository.
        factory<RewardsFirebaseRepositoryImpl> { RewardsFirebaseRepositoryImpl(get()) } binds arrayOf(
            RewardsFirebaseRepository::class
        )

        // Everything, including the service, Firebase repository, flags and wrapper declared here,
        // is resolved by type at each lookup.
        factory<ComboRepository> {
            RewardsRepositoryImpl(
                service = get(),
                rewardsFirebaseRepository = get(),
                userRepository = get(),
                requestWrapper = get(),
                beesConfiguration = get(),
                rewardsPrefsProvider = get(),
                cartRewardService = get(),
                multiContractFirebaseRepository = get(),
                generalRepository = get(),
                featureFlag = get(),
                developmentFeatureFlag = get(),
                rewardsMemoryProvider = get(),
                deliveryWindowsV2RewardService = get()
            )
        }

        // Store
        factory<RewardsStore> { RewardsSharedPreferences(get()) }

        // The recommender's challenge acceptance, over the rewards repository.
        factory<RewardsAlgoRepository> { RewardsAlgoRepositoryImpl(get()) }

        // Flags
        factory<FeatureFlag> { RewardsModuleFeatureFlag(get()) }
        // Resolves only a definition qualified by the name "isDebug".
        factory { DevelopmentFeatureFlag(get(named("isDebug"))) }

        factory {
            RewardsRequestWrapper(
                logger = get()
            )
        }
    }

    /**
     * Builds a new map on each call.
     */
    private fun getHeaders() = hashMapOf(
        "Cache-Control" to "no-cache",
        "Content-Type" to "application/json"
    )
}
