package com.dranero.android.tapwiser.di

import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.core.integrations.sponsorship.Sponsorship
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipCommons
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipProvider
import com.dranero.android.tapwiser.core.integrations.sponsorship.lordatra.LordatraSdk
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

object SponsorshipDI {
    val module = module {
        // The qualifier must equal the sponsorship_provider string resource; Sponsorship looks its
        // provider up by that name, so any other configured value makes resolving Sponsorship fail.
        single<SponsorshipProvider>(qualifier = named("LordatraSdk")) {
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
        single { Sponsorship(get(), get<SponsorshipProvider>(
            named(androidContext().getString(R.string.sponsorship_provider))
        )) }
    }
}
