/*
 * Resolves a ViewModel of type clazz through ViewModelLookup.get, using the koin root scope rather
 * than the receiver scope and passing every other argument unchanged.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

fun <T : ViewModel> Scope2.getViewModel(
    qualifier: Qualifier2?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwnerInfo,
    clazz: KClass<T>,
    parameters: (() -> ParameterValues)?
): T = ViewModelLookup.get(koin.rootScope, qualifier, state, owner, clazz, parameters)
