/*
 * Answers the invoice feature's configuration questions by reading
 * InvoiceFirebaseRemoteConfigProvider on every access, with no copy kept.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.providers.InvoiceFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository

class InvoiceConfigurationRepositoryImpl(
    private val invoiceFirebaseRemoteConfigProvider: InvoiceFirebaseRemoteConfigProvider
) : InvoiceConfigurationRepository {
    override fun getConfigs(): InvoicesConfigs = invoiceFirebaseRemoteConfigProvider.getConfigs()

    override val endpoints get() = invoiceFirebaseRemoteConfigProvider.getEndpoints()

    /**
     * A null vendor list counts as empty, giving false. With vendors [{"A", true}], "A" gives true
     * and "B" gives false. If one id appears twice, any enabled entry makes it true.
     */
    override fun hasPocBRFEnabled(vendorId: String): Boolean =
        getConfigs().vendors.orEmpty().any { it.vendorId == vendorId && it.hasPocBRFEnabled }
}
