/*
 * Wraps resolution of a SearchComposeViewModel from Koin in a no-argument function, so the holder
 * obtains the instance lazily.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import android.content.ComponentCallbacks
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

public class InjectSearchComposeViewModel(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<SearchComposeViewModel>(0),
    Function0<SearchComposeViewModel> {
    /**
     * This is a plain Koin get and not a view model store lookup, so its scoping follows how the
     * definition is declared.
     */
    override fun invoke(): SearchComposeViewModel = callbacks.getKoin().get(SearchComposeViewModel::class, qualifier, parameters)
}
