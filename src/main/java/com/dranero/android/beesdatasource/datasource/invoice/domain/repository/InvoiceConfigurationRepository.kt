package com.dranero.android.beesdatasource.datasource.invoice.domain.repository

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs

/** The invoice feature's remote-config settings. */
interface InvoiceConfigurationRepository {
    fun getConfigs(): InvoicesConfigs

    /** Whether remote config turns the BRF mode on for the vendor. */
    fun hasPocBRFEnabled(vendorId: String): Boolean
}
