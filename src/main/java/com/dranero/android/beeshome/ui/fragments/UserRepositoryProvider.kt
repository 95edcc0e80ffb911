/*
 * Looks up the UserRepository in Koin's root scope each time it is invoked.
 */
package com.dranero.android.beeshome.ui.fragments

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class UserRepositoryProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // A null qualifier selects the default definition, and null parameters pass no injected
        // arguments. The caller must cast the untyped result, and the lookup fails if no
        // definition is registered.
        return componentCallbacks.getKoin().scopeRegistry.rootScope.get(UserRepository::class, qualifier, parameters)
    }
}
