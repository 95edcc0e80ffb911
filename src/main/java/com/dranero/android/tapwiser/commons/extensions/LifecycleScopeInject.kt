/*
 * Resolves an instance from the component's Koin container on each invocation. The lookup uses
 * type Any, the optional qualifier and parameters.
 */
package com.dranero.android.tapwiser.commons.extensions

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin

class LifecycleScopeInject(
  private val thisInject: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : Function0<Any?> {
  override fun invoke(): Any? = thisInject.getKoin().get(Any::class, qualifier,
  parameters)
}
