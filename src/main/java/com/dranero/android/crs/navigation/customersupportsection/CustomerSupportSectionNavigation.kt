/*
 * Opens the customer support section activity by class name through FeatureNavigator, passing the
 * fragment to show and whether to show the ticket success view.
 */
package com.dranero.android.crs.navigation.customersupportsection

import android.content.Context
import android.content.Intent
import unnamed.FeatureNavigator

object CustomerSupportSectionNavigation {
    fun open(
        context: Context,
        fragmentKey: Int,
        showHistoryTicketSuccessView: Boolean = false,
        params: String = ""
    ) {
        FeatureNavigator.openFeatureIntent(
            context,
            "com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity"
        ) {
            putExtra("fragment_key", fragmentKey)
            putExtra("show_history_ticket_success_view", showHistoryTicketSuccessView)
            // Params defaults to an empty string, so this ticket extra is always set even when no
            // ticket is given.
            putExtra("TICKET_ID_PARAMS", params)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
