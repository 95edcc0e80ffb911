/*
 * Builds Koin injection parameters that hold the given IntentSenderForResultStarter. It is meant
 * to be passed as a parameter factory to a Koin lookup.
 */
package com.dranero.android.tapwiser.commons.extensions

import com.google.android.play.core.common.IntentSenderForResultStarter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class IntentSenderForResultStarterParameters(
  private val intentSenderStarter: IntentSenderForResultStarter
) : Function0<ParametersHolder> {
  override fun invoke(): ParametersHolder = parametersOf(intentSenderStarter)
}
