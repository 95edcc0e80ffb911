/*
 * Plugs the app-secrets key and JSON type into the shared remote-config base class, which supplies
 * getConfigs, since this concrete class declares none itself.
 */
package com.dranero.android.beesdatasource.datasource.appsecrets.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.appsecrets.models.AppSecretsConfigs
import com.dranero.android.beesdatasource.datasource.appsecrets.models.AppSecretsEndpoints
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The SDK keys and tokens, read from remote config (nothing is kept in the app).
 */
class AppSecretsFirebaseRemoteConfigProviderImpl(firebaseProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<AppSecretsEndpoints, AppSecretsConfigs>(firebaseProvider),
    AppSecretsFirebaseRemoteConfigProvider {

    /**
     * The remote-config key the app-secrets configuration is stored under.
     */
    override fun getKey(): String = APP_SECRETS_CONFIGURATION_KEY

    /**
     * The anonymous TypeToken subclass keeps the full generic type, with the endpoints and configs
     * arguments, which Gson needs to build the nested objects despite type erasure.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<AppSecretsEndpoints, AppSecretsConfigs>?>() {}.type

    companion object {
        const val APP_SECRETS_CONFIGURATION_KEY = "app_secrets_configuration"
    }
}
