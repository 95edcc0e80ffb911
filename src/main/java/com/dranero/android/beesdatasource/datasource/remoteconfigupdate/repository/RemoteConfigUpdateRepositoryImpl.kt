/*
 * Keeps the two remote config refresh signals in shared preferences: a stale flag and the app
 * version of the last fetch. Callers set the flag and the version separately, and shouldUpdate
 * combines them.
 */
package com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider

class RemoteConfigUpdateRepositoryImpl(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) : RemoteConfigUpdateRepository {

    override fun shouldUpdate(appVersion: String): Boolean {
        // The retrieve call gets false as its default, and a null result also counts as not stale.
        val stale = sharedPreferencesProvider.retrieve(Boolean::class.java, DataType.BOOLEAN, SHOULD_UPDATE_KEY, false) ?: false
        val fetchedFor = sharedPreferencesProvider.retrieve(String::class.java, DataType.STRING, APP_VERSION_KEY)
        // Either signal is enough. For example, a stored "2.1" asked about "2.2" gives true even
        // when the flag is false; a matching version with the flag false gives false.
        return stale || fetchedFor != appVersion
    }

    override fun setShouldUpdate(shouldUpdate: Boolean) {
        sharedPreferencesProvider.save(shouldUpdate, DataType.BOOLEAN, SHOULD_UPDATE_KEY)
    }

    override fun setAppVersion(appVersion: String) {
        sharedPreferencesProvider.save(appVersion, DataType.STRING, APP_VERSION_KEY)
    }

    companion object {
        /**
         * Changing either key loses the stored value, so the next check would ask for an update
         * whenever the stored version no longer matches.
         */
        private const val SHOULD_UPDATE_KEY = "remote_config_should_update"
        private const val APP_VERSION_KEY = "remote_config_app_version"
    }
}
