/*
 * Tags a launching Intent so the receiving screen opens the general customer support flow.
 */
package com.dranero.android.crs.navigation

import android.content.Intent

import com.dranero.android.crs.model.type.CustomerSupportFlowType

internal object OpenCustomerSupportFlowIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("ExtraCustomerSupportFlow", CustomerSupportFlowType.CUSTOMER_SUPPORT)
    }
}
