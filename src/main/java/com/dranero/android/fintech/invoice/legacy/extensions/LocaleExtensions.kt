package com.dranero.android.fintech.invoice.legacy.extensions

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import org.koin.java.KoinJavaComponent
import java.util.Locale

/** The app's current locale, from its configuration. */
fun getLocale(): Locale =
    KoinJavaComponent.get<BeesConfigurationRepository>(BeesConfigurationRepository::class.java).getLocale()
