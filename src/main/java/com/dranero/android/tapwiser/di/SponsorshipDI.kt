package com.dranero.android.tapwiser.di

import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.core.integrations.sponsorship.Sponsorship
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipCommons
import com.dranero.android.tapwiser.core.integrations.sponsorship.lordatra.LordatraSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.Worker

object SponsorshipDI {
    val module = module {
        // The qualifier must equal the sponsorship_provider string resource; Sponsorship looks its
        // Worker up by that name, so any other configured value makes resolving Sponsorship fail.
        single<Worker>(qualifier = named("LordatraSdk")) {
            LordatraSdk(
                androidContext(),
                get(),
                get(),
                get(),
                get()
            )
        }
        single { SponsorshipCommons(get(), get(), get(), get()) }
        // The provider implementation is picked by the name configured in resources
        single { Sponsorship(get(), get<Worker>(
            named(androidContext().getString(R.string.sponsorship_provider))
        )) }
    }
}
