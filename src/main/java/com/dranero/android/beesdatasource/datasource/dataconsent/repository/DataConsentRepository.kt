package com.dranero.android.beesdatasource.datasource.dataconsent.repository

/**
 * Whether a user has been shown the data-consent notice, kept per user id on the device.
 */
interface DataConsentRepository {
    fun hasDataConsentNotificationViewed(userID: String): Boolean
    fun setDataConsentNotificationViewed(userID: String)
}
