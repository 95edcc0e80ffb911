/*
 * Chooses the app locale at startup from the remote multi-language configs, the stored locale and
 * the device language. It saves the choice in the configuration repository and wraps the
 * application context with it. Construction runs configureLocale, and if that throws, the error is
 * logged and the resource-defined fallback locale is applied. Support checks compare only the text
 * before the first hyphen of each supported entry.
 */
package com.dranero.android.tapwiser.startup.manager

import android.content.Context
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multilanguage.repository.MultiLanguageRepository
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.newrelic.agent.android.NewRelic
import java.util.Locale
import unnamed.AnalyticsLogger
import unnamed.LocaleContextWrapper

class MultiLanguageManager(
    private val context: Context,
    private val multiLanguageRepository: MultiLanguageRepository,
    private val beesConfiguration: BeesConfigurationRepository,
    private val sdkLogs: AnalyticsLogger
) {

    companion object {
        var initialized: Boolean = false
    }

    /**
     * Read once at construction from the first entry of the device's locale list.
     */
    private val deviceLanguage: String =
        context.resources.configuration.locales.get(0).language

    /**
     * Lazy, so the locale string resources are read only when a fallback is actually needed.
     */
    private val fallBackLocale by lazy {
        Locale(
            context.getString(R.string.locale_language),
            context.getString(R.string.locale_country)
        )
    }

    fun getFallbackLocale(): Locale = fallBackLocale

    init {
        val id = NewRelic.startInteraction(StartupMilestone.MULTILANGUAGE_INITIALIZER.interactionName)
        runCatching {
            configureLocale()
        }.onFailure {
            sdkLogs.logError("MultiLanguageManager", it.message, it)
            applyLocale(getFallbackLocale())
        }
        sdkLogs.logVerbose("MultiLanguageManager", "Multi Language initialized")
        initialized = true
        NewRelic.endInteraction(id)
    }

    private fun isCurrentLocaleSupported(): Boolean {
        val supportedLanguages = multiLanguageRepository.getConfigs().supportedLanguages.map {
            it.split("-")[0]
        }
        return supportedLanguages.contains(beesConfiguration.getLocale().language)
    }

    private fun isLanguageSupported(language: String): Boolean {
        val supportedLanguages = multiLanguageRepository.getConfigs().supportedLanguages.map {
            it.split("-")[0]
        }
        return supportedLanguages.contains(language)
    }

    fun applyLocale(targetLocale: Locale) {
        beesConfiguration.setLocale(targetLocale)
        LocaleContextWrapper.wrapContext(
            context.applicationContext,
            targetLocale
        )
    }

    fun configureLocale() {
        val shouldCheckDeviceLanguage =
            multiLanguageRepository.getConfigs().shouldCheckDeviceLanguage
        val fallbackLocale = parseLocale(multiLanguageRepository.getConfigs().defaultLanguage)
        val deviceLocale = Locale(deviceLanguage, fallbackLocale.country)

        // Example: supported entries ["es-AR","en-US"], default "es-AR", stored language "pt",
        // device language "en", device check on. "pt" is not in ["es","en"], so the first branch
        // fails. "en" is in the list, so the second branch applies Locale("en","AR").
        when {
            isCurrentLocaleSupported() -> {
                // Keeps the stored language but takes the country from the configured default
                // language.
                applyLocale(Locale(beesConfiguration.getLocale().language, fallbackLocale.country))
            }

            shouldCheckDeviceLanguage && (
                    deviceLanguage.let {
                        isLanguageSupported(it)
                    }
                    ) -> {
                applyLocale(deviceLocale)
            }

            else -> {
                applyLocale(fallbackLocale)
            }
        }
    }

    /**
     * "es-AR" gives Locale("es","AR"). "es" and "es-AR-x" split into one and three parts, so both
     * return the resource fallback locale.
     */
    fun parseLocale(locale: String): Locale {
        val parts = locale.split("-")
        return if (parts.size == 2) {
            Locale(parts[0], parts[1])
        } else {
            getFallbackLocale()
        }
    }

}
