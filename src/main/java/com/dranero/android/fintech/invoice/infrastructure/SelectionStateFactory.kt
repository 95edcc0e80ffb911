/*
 * Creates a new SelectionState on every call with no arguments, drawing nothing from the Koin
 * scope or the passed parameters.
 */
package com.dranero.android.fintech.invoice.infrastructure

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SelectionState

internal object SelectionStateFactory : Function2<Scope, ParametersHolder, SelectionState> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SelectionState()
}
