package com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig

import java.lang.reflect.Type

/**
 * Provides an encapsulation of FirebaseRemoteConfig to get data
 * @param configuration Parameter to initialize the Feature Configuration.
 */
internal class FirebaseRemoteConfigProviderImpl(configuration: FirebaseRemoteConfigProviderConfiguration) : FirebaseRemoteConfigProvider {

    /**
     * Built once from the configuration. The country is read again on every get call, so a country
     * change applies without rebuilding this provider.
     */
    private var featureConfigurationHelper: FeatureConfigurationHelper = FeatureConfigurationHelper(
        firebaseRemoteConfig = configuration.firebaseRemoteConfig,
        environment = configuration.environment,
        locationRepository = configuration.locationRepository
    )

    /**
     * Returns an instance of collectiondata by using a typetoken
     * @param key The key to navigate the data.
     * @param type the TypeToken type
     */
    override fun <DataType : Any, KeyType : Any> get(key: String, type: Type): EnvironmentConfiguration<DataType, KeyType> =
        featureConfigurationHelper.getEnvironmentConfig(
            firebaseKey = key,
            type = type
        )
}
