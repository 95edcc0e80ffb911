/*
 * A no-argument function that resolves RewardsConfigs from the component's Koin container whenever
 * invoked, with the stored qualifier and parameter-producing lambda.
 */
package com.dranero.android.rewards.ui.base

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.RewardsConfigs
import org.koin.android.ext.android.getKoin

class InjectRewardsConfigs(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<Any?> {
    override fun invoke(): Any? = thisInject.getKoin().get(RewardsConfigs::class, qualifier, parameters)
}
