/*
 * Tags a launching Intent with the section history flow, under the same extra key the other flow
 * intents use.
 */
package com.dranero.android.crs.navigation

import android.content.Intent

import com.dranero.android.crs.model.type.CustomerSupportFlowType

internal object OpenSupportSectionHistoryIntent : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("ExtraCustomerSupportFlow", CustomerSupportFlowType.CUSTOMER_SUPPORT_SECTION_HISTORY)
    }
}
