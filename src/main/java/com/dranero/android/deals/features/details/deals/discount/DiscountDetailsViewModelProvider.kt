package com.dranero.android.deals.features.details.deals.discount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel provider lambda for the Fragment's ViewModel
 */
class DiscountDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: Function0<*>?,
    private val owner: Function0<*>?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // Resolves DiscountDetailsViewModel through Koin, forwarding qualifier, state, owner and
        // parameters unchanged; any of them may be null.
        return fragment.getStateViewModel(qualifier, DiscountDetailsViewModel::class, state, owner, parameters)
    }
}
