/*
 * Koin definition that builds CSUSOpenedPrefs over the SharedPreferencesUtil resolved from the
 * same scope; PrefsModule registers it as a factory, so each injection gets a new wrapper.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CSUSOpenedPrefsDefinition : Function2<Scope, ParametersHolder, CSUSOpenedPrefs> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CSUSOpenedPrefs {
        // The class is named explicitly, so this resolves SharedPreferencesUtil even if the
        // constructor parameter is declared as a wider type.
        return CSUSOpenedPrefs(scope.get(clazz = SharedPreferencesUtil::class))
    }
}
