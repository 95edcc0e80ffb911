package com.dranero.android.beesdatasource.datasource.dataconsent.repository

/**
 * Whether the data-consent feature is on in remote config.
 */
interface DataConsentConfigRepository {
    fun isEnabled(): Boolean
}
