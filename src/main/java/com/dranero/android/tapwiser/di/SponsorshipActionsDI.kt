/*
 * Koin module that binds SponsorshipActions to SponsorshipActionsImpl and creates a new instance
 * on every injection.
 */
package com.dranero.android.tapwiser.di

import org.koin.dsl.module
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipActions
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipActionsImpl

object SponsorshipActionsDI {
    val module = module {
        // get() resolves the constructor argument by type from the Koin graph.
        factory<SponsorshipActions> { SponsorshipActionsImpl(get()) }
    }
}
