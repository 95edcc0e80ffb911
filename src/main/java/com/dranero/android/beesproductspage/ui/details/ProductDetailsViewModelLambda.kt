/*
 * Produces the fragment's ProductDetailsViewModel through Koin's state view-model extension. It
 * stores the qualifier, the saved-state Bundle supplier, the owner supplier and the parameters, so
 * the lookup runs only when invoked.
 */
package com.dranero.android.beesproductspage.ui.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductDetailsViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val state: () -> Bundle,
    private val owner: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Lambda<ProductDetailsViewModel>(0), () -> ProductDetailsViewModel {
    /**
     * The state and owner suppliers are handed to Koin without being called here, so their Bundle
     * and ViewModelOwner come from Koin during the lookup.
     */
    public override operator fun invoke(): ProductDetailsViewModel = fragment.getStateViewModel(qualifier, ProductDetailsViewModel::class, state, owner, parameters)
}
