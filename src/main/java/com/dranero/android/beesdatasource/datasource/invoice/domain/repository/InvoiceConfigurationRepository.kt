package com.dranero.android.beesdatasource.datasource.invoice.domain.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesEndpoints

/** The invoice feature's remote-config settings. */
interface InvoiceConfigurationRepository {
    fun getConfigs(): InvoicesConfigs

    /** The invoice services' endpoints (the BRF portal's among them). */
    val endpoints: InvoicesEndpoints

    /** Whether remote config turns the BRF mode on for the vendor. */
    fun hasPocBRFEnabled(vendorId: String): Boolean
}
