/*
 * A no-argument function that fetches RewardsNavigator from the component's Koin container on each
 * call, passing the qualifier and parameters it holds.
 */
package com.dranero.android.rewards.ui.base

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.RewardsNavigator
import org.koin.android.ext.android.getKoin

class InjectRewardsNavigator(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Function0<Any?> {
    override fun invoke(): Any? = thisInject.getKoin().get(RewardsNavigator::class, qualifier, parameters)
}
