/*
 * Creates the MultiLanguageManager with the Context, the multi-language and configuration
 * repositories, and an AnalyticsLogger, all injected lazily from Koin. It waits for
 * SdkOAuthInitializer, whose chain runs NewRelicInitializer and KoinInitializer first.
 * LocationInitializer in turn waits for it.
 */
package com.dranero.android.tapwiser.startup.initializer

import android.content.Context
import androidx.startup.Initializer
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.MultiLanguageRepository
import com.dranero.android.tapwiser.startup.manager.MultiLanguageManager
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import unnamed.AnalyticsLogger

class MultiLanguageInitializer : Initializer<MultiLanguageManager>, KoinComponent {

    /**
     * Injected lazily so that none of the three lookups runs before create, by which point the
     * Koin startup chain has finished.
     */
    private val multiLanguageRepository: MultiLanguageRepository by KoinJavaComponent.inject(MultiLanguageRepository::class.java)

    private val configurationRepository: BeesConfigurationRepository by KoinJavaComponent.inject(BeesConfigurationRepository::class.java)

    private val configManager: AnalyticsLogger by KoinJavaComponent.inject(AnalyticsLogger::class.java)

    override fun create(context: Context): MultiLanguageManager =
        MultiLanguageManager(
            context,
            multiLanguageRepository,
            configurationRepository,
            configManager
        )

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(SdkOAuthInitializer::class.java)
}
