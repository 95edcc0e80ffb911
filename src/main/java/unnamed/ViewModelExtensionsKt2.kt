/*
 * Resolves a ViewModel of class clazz for the activity through Koin, passing qualifier, state,
 * owner and parameters unchanged to getViewModel on the scope from getKoinScope().
 */
package unnamed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

fun <T : ViewModel> ComponentActivity.getViewModel(
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelStoreOwner,
    clazz: KClass<T>,
    parameters: ParametersDefinition?
): T = getKoinScope().getViewModel(qualifier, state, owner, clazz, parameters)
