package com.dranero.android.tapwiser.ui

import android.content.ComponentCallbacks
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlin.jvm.functions.Function0
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class UserRepositoryInjector(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier2?,
    private val parameters: Function0<InstanceContext>?
) : Function0<UserRepository> {
    /**
     * Repeats the root-scope lookup on every call, and both qualifier and parameters may be null.
     */
    override fun invoke(): UserRepository = getKoin2(component).koinRegistry().rootScope().resolveInstance(UserRepository::class, qualifier, parameters)
}
