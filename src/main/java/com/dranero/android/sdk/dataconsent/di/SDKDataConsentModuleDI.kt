package com.dranero.android.sdk.dataconsent.di

import org.koin.core.module.Module

/**
 * The Koin modules of the data-consent SDK. Its consent manager (unnamed/DataConsentManager, over
 * the consent-platform stand-in) is not in the build yet, so the list holds no module so far.
 */
object SDKDataConsentModuleDI {
    fun get(): List<Module> = emptyList()
}
