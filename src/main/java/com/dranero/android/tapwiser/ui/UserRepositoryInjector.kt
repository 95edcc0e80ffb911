/*
 * Resolves the UserRepository from the component's Koin container each time it is invoked, passing
 * along the optional qualifier and parameters.
 */
package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class UserRepositoryInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<UserRepository> {
    /**
     * Resolution happens at invoke rather than at construction, so a lookup failure is only raised
     * when invoke is called, and Koin's definition decides whether calls share an instance.
     */
    override fun invoke(): UserRepository = component.getKoin().get(UserRepository::class, qualifier, parameters)
}
