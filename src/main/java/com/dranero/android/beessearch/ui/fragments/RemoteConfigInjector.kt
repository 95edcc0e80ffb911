/*
 * Zero-argument function that fetches the browse remote-config provider from Koin on every call,
 * through the Koin instance reachable from the component callbacks, so it can back a lazily
 * initialised property.
 */
package com.dranero.android.beessearch.ui.fragments

import android.content.ComponentCallbacks

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [BrowseFirebaseRemoteConfigProvider] from the Koin root scope. */
class RemoteConfigInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<BrowseFirebaseRemoteConfigProvider>(0), Function0<BrowseFirebaseRemoteConfigProvider> {

    override fun invoke(): BrowseFirebaseRemoteConfigProvider {
        // A null qualifier selects the unqualified definition, and null parameters mean nothing is
        // injected into the definition.
        return componentCallbacks.getKoin().get(qualifier, parameters)
    }
}
