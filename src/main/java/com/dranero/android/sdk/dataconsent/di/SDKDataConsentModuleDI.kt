/*
 * Registers one Koin singleton that serves DataConsentApi with a DataConsentManager. It is built
 * on first request from the consent platform's headless SDK, a new event listener and two
 * dependencies that Koin resolves from its graph.
 */
package com.dranero.android.sdk.dataconsent.di

import com.dranero.android.sdk.dataconsent.listener.DataConsentEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.DataConsentApi
import unnamed.DataConsentManager

/**
 * The Koin modules of the data-consent SDK: its consent manager over the consent platform.
 */
object SDKDataConsentModuleDI {
    fun get(): List<Module> = listOf(
        module {
            // Because this is a single, the headless SDK instance and its listener are created
            // once and shared by every consumer.
            single<DataConsentApi> {
                DataConsentManager(
                    configurationRepository = get(),
                    otPublishersSdk = OTPublishersHeadlessSDK(androidContext()),
                    dataConsentListener = DataConsentEventListener(),
                    sdkFeatureFlags = get(),
                )
            }
        }
    )
}
