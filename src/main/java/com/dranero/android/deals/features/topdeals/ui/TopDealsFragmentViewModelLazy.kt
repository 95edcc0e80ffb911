/*
 * Creates the fragment's TopDealsViewModel through Koin's getStateViewModel each time it is
 * invoked, passing the stored qualifier, owner supplier and parameters. A null state supplier is
 * replaced by one that returns an empty Bundle, so the call always receives a state bundle. The
 * owner supplier, such as TopDealsFragmentViewModelOwner, decides which store holds the instance.
 */
package com.dranero.android.deals.features.topdeals.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class TopDealsFragmentViewModelLazy(
    fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    parameters: ParametersDefinition?
) : (() -> TopDealsViewModel) {
    private val fragment: Fragment
    private val owner: () -> ViewModelOwner
    private val parameters: ParametersDefinition?
    private val qualifier: Qualifier?
    private val state: (() -> Bundle)?

    init {
        this.fragment = fragment
        this.qualifier = qualifier
        this.state = state
        this.owner = owner
        this.parameters = parameters
    }

    public override operator fun invoke(): TopDealsViewModel {
        return this.fragment.getStateViewModel(this.qualifier, TopDealsViewModel::class, this.state ?: { Bundle() }, this.owner, this.parameters)
    }
}
