/*
 * Exposes customer-support remote-config settings as a property, so callers read configs without
 * calling a provider.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.repository

import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.CustomerSupportConfigs

interface CustomerSupportRepository {
    val configs: CustomerSupportConfigs
}
