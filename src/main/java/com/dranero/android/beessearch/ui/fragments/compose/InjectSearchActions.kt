/*
 * Supplies SearchActions as a no-argument function that resolves them from Koin at call time,
 * using the component callbacks to reach the container.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import unnamed.SearchActions
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

public class InjectSearchActions(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<SearchActions>(0),
    Function0<SearchActions> {
    /**
     * The qualifier and parameters are forwarded unchanged.
     */
    override fun invoke(): SearchActions = callbacks.getKoin().get(SearchActions::class, qualifier, parameters)
}
