/*
 * Answers one question: whether the data-consent feature is switched on remotely.
 */
package com.dranero.android.beesdatasource.datasource.dataconsent.provider

interface DataConsentFirebaseRemoteConfigProvider {
    fun isEnabled(): Boolean
}
