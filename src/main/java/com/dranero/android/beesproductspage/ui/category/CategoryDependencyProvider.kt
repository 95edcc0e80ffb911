/*
 * Resolves a CategoryDependency from the Koin container reachable through the given Android
 * component, shaped as a no-argument function so it can be handed to anything expecting a
 * provider.
 */
package com.dranero.android.beesproductspage.ui.category

import android.content.ComponentCallbacks
import unnamed.CategoryDependency
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.android.getKoin

class CategoryDependencyProvider(
    private val holder: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): Function0<CategoryDependency> {
    /**
     * Each call performs a fresh lookup, so caching depends only on how Koin defines the
     * dependency.
     */
    override operator fun invoke(): CategoryDependency =
        holder.getKoin().get(CategoryDependency::class, qualifier, parameters)
}
