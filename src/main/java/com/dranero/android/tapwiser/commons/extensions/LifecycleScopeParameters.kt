/*
 * Builds Koin injection parameters holding the activity's lifecycleScope, which is read on each
 * invocation.
 */
package com.dranero.android.tapwiser.commons.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class LifecycleScopeParameters(
  private val activity: AppCompatActivity
) : Function0<ParametersHolder> {
  override fun invoke(): ParametersHolder = parametersOf(activity.lifecycleScope)
}
