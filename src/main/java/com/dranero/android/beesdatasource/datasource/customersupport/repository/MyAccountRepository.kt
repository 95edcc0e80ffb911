/*
 * Exposes the my-account settings, such as the landing-page flag, as one read-only property.
 */
package com.dranero.android.beesdatasource.datasource.customersupport.repository

import com.dranero.android.beesdatasource.datasource.customersupport.models.firebaseremoteconfig.MyAccountConfigs

interface MyAccountRepository {
    val configs: MyAccountConfigs
}
