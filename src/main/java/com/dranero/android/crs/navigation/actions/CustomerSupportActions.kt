package com.dranero.android.crs.navigation.actions

import android.app.Activity

/**
 * What the customer-support screens ask of the app that hosts them.
 */
interface CustomerSupportActions {

    /**
     * Opens the app's rating of a support ticket ([serviceId], titled [subject]); [origin] is the
     * screen it was asked from ("ticket_history", "ticket_details").
     */
    fun rateService(activity: Activity, serviceId: String, subject: String, origin: String)
}
