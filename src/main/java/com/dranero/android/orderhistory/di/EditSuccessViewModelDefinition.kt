/*
 * Creates a new EditSuccessViewModel with no dependencies; neither the scope nor the parameters
 * holder is read.
 */
package com.dranero.android.orderhistory.di

import com.dranero.android.orderhistory.ui.edit.success.EditSuccessViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EditSuccessViewModelDefinition : (Scope, ParametersHolder) -> EditSuccessViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditSuccessViewModel {
        return EditSuccessViewModel()
    }
}
