package com.dranero.android.tapwiser.di

import org.koin.dsl.module
import unnamed.SponsorshipActions
import unnamed.SponsorshipActionsImpl

object SponsorshipActionsDI {
    val module = module {
        // As a factory, each injection gets a new SponsorshipActionsImpl.
        factory<SponsorshipActions> { SponsorshipActionsImpl(get()) }
    }
}
