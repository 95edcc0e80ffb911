/*
 * Keeps a per-user flag in shared preferences recording that the data-consent notice was shown;
 * both methods build the same key from the user id.
 */
package com.dranero.android.beesdatasource.datasource.dataconsent.repository

import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.DataType
import com.dranero.android.beesdatasource.dataprovider.providers.sharedpreferences.SharedPreferencesProvider

class DataConsentRepositoryImpl(private val sharedPreferencesProvider: SharedPreferencesProvider) : DataConsentRepository {

    /**
     * A missing key and a null result both read as false.
     */
    override fun hasDataConsentNotificationViewed(userID: String): Boolean =
        sharedPreferencesProvider.retrieve(Boolean::class.java, DataType.BOOLEAN, key(userID), false) ?: false

    override fun setDataConsentNotificationViewed(userID: String) {
        sharedPreferencesProvider.save(true, DataType.BOOLEAN, key(userID))
    }

    /**
     * For userID "42" the key is data_consent_notification_viewed_42.
     */
    private fun key(userID: String) = "$DATA_CONSENT_NOTIFICATION_VIEWED_KEY$userID"

    companion object {
        private const val DATA_CONSENT_NOTIFICATION_VIEWED_KEY = "data_consent_notification_viewed_"
    }
}
