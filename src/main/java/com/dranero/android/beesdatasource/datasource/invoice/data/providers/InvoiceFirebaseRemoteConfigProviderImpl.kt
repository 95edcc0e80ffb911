/*
 * Gives the invoice feature its remote-config reader. The ModuleFirebaseRemoteConfigProvider base
 * is told which key to read and which generic type to parse it into, and it supplies getConfigs
 * and getEndpoints for InvoiceFirebaseRemoteConfigProvider.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.providers

import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.FirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.dataprovider.providers.firebaseremoteconfig.EnvironmentConfiguration
import com.dranero.android.beesdatasource.datasource.common.ModuleFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesEndpoints
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceFirebaseRemoteConfigProvider
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class InvoiceFirebaseRemoteConfigProviderImpl(firebaseRemoteConfigProvider: FirebaseRemoteConfigProvider) :
    ModuleFirebaseRemoteConfigProvider<InvoicesEndpoints, InvoicesConfigs>(firebaseRemoteConfigProvider),
    InvoiceFirebaseRemoteConfigProvider {

    override fun getKey(): String = INVOICES_CONFIGURATION_KEY

    /**
     * An anonymous TypeToken subclass keeps the full type
     * EnvironmentConfiguration<InvoicesEndpoints, InvoicesConfigs>, which a plain class literal
     * would lose to erasure.
     */
    override fun getTypeToken(): Type =
        object : TypeToken<EnvironmentConfiguration<InvoicesEndpoints, InvoicesConfigs>?>() {}.type

    companion object {
        /**
         * This must match the remote-config entry's key exactly, or the invoice endpoints and
         * configs are not found under it.
         */
        const val INVOICES_CONFIGURATION_KEY = "invoices_configuration"
    }
}
