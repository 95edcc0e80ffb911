/*
 * Deferred lookup of SearchFragmentDependency: each invocation asks the Koin instance reached
 * through the component callbacks for it. Nothing here caches the result, so any single-instance
 * behaviour comes from the Koin definition or from a lazy wrapper.
 */
package com.dranero.android.beessearch.ui.fragments

import android.content.ComponentCallbacks

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import unnamed.SearchFragmentDependency

/** Resolves [SearchFragmentDependency] from the Koin root scope. */
class SearchFragmentDependencyInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<SearchFragmentDependency>(0), Function0<SearchFragmentDependency> {

    override fun invoke(): SearchFragmentDependency {
        // Failures inside Koin, such as a missing definition, propagate unchanged to whoever
        // invokes this.
        return componentCallbacks.getKoin().get(qualifier, parameters)
    }
}
