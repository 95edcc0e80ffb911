package com.dranero.android.tapwiser.commons.extensions

import unnamed.IntentSenderStarter
import unnamed.InstanceContext
import unnamed.parametersOf

class IntentSenderForResultStarterParameters(
  private val intentSenderStarter: IntentSenderStarter
) : Function0<InstanceContext> {
  /**
   * Wraps the starter as the injection parameters on every call.
   */
  override fun invoke(): InstanceContext = parametersOf(intentSenderStarter)
}
