package com.dranero.android.beesproductspage.features.details.presentation

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ext.android.getStateViewModel

import org.koin.core.qualifier.Qualifier

class ProductDetailsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: (() -> Any?)?,
    private val owner: () -> Any?,
    private val parameters: (() -> Any?)?
) : () -> ProductDetailsViewModelCompose {

    /**
     * Arguments are forwarded unchanged, with ProductDetailsViewModelCompose::class as the
     * requested type, and nothing here caches the result.
     */
    override fun invoke(): ProductDetailsViewModelCompose {
        return fragment.getStateViewModel(qualifier, ProductDetailsViewModelCompose::class, state, owner, parameters)
    }
}
