/*
 * Adds the preference bindings to a Koin module. One SharedPreferencesUtil is shared, while each
 * preference helper is a factory and is built anew for every request.
 */
package com.dranero.android.beerrecommender.core.di

import com.dranero.android.beerrecommender.prefs.CardClickedPrefs
import com.dranero.android.beerrecommender.prefs.RecommenderPrefsHelper
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import org.koin.core.module.Module

internal object PrefsModule : Function1<Module, Unit> {
    override fun invoke(it: Module) {
        // single keeps one instance for the container's lifetime; whatever get() resolves here
        // must be registered in some loaded module.
        it.single {
            SharedPreferencesUtil(get())
        }
        it.factory {
            RecommenderPrefsHelper(get())
        }
        it.factory {
            CardClickedPrefs(get())
        }
        // Uses the standalone definition object instead of a lambda, so it resolves the shared
        // SharedPreferencesUtil declared above.
        it.factory(definition = CSUSOpenedPrefsDefinition)
    }
}
