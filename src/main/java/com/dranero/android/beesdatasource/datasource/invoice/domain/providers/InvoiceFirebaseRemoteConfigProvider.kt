/*
 * The source of the invoice feature's remote-config settings and service endpoints. The remote
 * providers and the configuration repository ask it anew each time they need a value.
 */
package com.dranero.android.beesdatasource.datasource.invoice.domain.providers

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesConfigs
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesEndpoints

interface InvoiceFirebaseRemoteConfigProvider {
    /**
     * Settings such as date patterns and per-vendor flags.
     */
    fun getConfigs(): InvoicesConfigs
    /**
     * Service URLs; some hold an {invoiceId} placeholder that callers replace.
     */
    fun getEndpoints(): InvoicesEndpoints
}
