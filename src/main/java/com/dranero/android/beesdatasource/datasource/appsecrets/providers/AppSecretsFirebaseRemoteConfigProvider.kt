/*
 * Exposes the app-secrets configuration; its implementation reads it from remote config by key.
 */
package com.dranero.android.beesdatasource.datasource.appsecrets.providers

import com.dranero.android.beesdatasource.datasource.appsecrets.models.AppSecretsConfigs

interface AppSecretsFirebaseRemoteConfigProvider {
    fun getConfigs(): AppSecretsConfigs
}
