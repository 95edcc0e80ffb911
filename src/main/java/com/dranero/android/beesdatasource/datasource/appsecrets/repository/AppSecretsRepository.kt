/*
 * Read access to the app-secrets configuration, hiding which provider supplies it.
 */
package com.dranero.android.beesdatasource.datasource.appsecrets.repository

import com.dranero.android.beesdatasource.datasource.appsecrets.models.AppSecretsConfigs

interface AppSecretsRepository {
    fun getConfigs(): AppSecretsConfigs
}
