package com.dranero.account.orchestrator.navigation.customersupport

import androidx.fragment.app.Fragment

/**
 * The help-and-support module as the app reaches it: its section screen, and its start before a
 * support screen opens.
 */
interface HelpAndSupportActions {
    fun sectionFragment(): Fragment

    fun initializer()
}
