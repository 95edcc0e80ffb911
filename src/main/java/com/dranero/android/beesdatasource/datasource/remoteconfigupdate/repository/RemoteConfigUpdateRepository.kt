package com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository

/**
 * Whether the remote config must be fetched again: a config push marked it stale, or it was
 * fetched for another app version.
 */
interface RemoteConfigUpdateRepository {
    fun shouldUpdate(appVersion: String): Boolean
    fun setShouldUpdate(shouldUpdate: Boolean)
    fun setAppVersion(appVersion: String)
}
