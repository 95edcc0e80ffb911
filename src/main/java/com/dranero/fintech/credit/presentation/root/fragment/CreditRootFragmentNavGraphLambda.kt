/*
 * Produces a ViewModelProvider.Factory for CreditRootViewModel from the given Koin scope, with a
 * navigation back-stack entry as the owner.
 */
package com.dranero.fintech.credit.presentation.root.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.dranero.fintech.credit.presentation.root.viewmodel.CreditRootViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

internal class CreditRootFragmentNavGraphLambda(
    private val scope: Scope,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModelProvider.Factory {
        // The owner function reads backStackEntryDelegate only when it is called, not when this
        // factory is built. The three nulls leave the optional arguments unset.
        return getViewModelFactory(
            { ViewModelOwner.from(this.backStackEntryDelegate.value) },
            CreditRootViewModel::class,
            null,
            null,
            null,
            this.scope,
        )
    }
}
