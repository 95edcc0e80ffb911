package com.dranero.android.tapwiser.commons.extensions

import android.content.ComponentCallbacks
import unnamed.InstanceContext
import unnamed.Qualifier2
import unnamed.getKoin2

class IntentSenderForResultStarterInject(
  private val thisInject: ComponentCallbacks,
  private val qualifier: Qualifier2?,
  private val parameters: (() -> InstanceContext)?
) : Function0<Any?> {
  /**
   * Each call does a fresh root-scope lookup by type Any, so the qualifier is what picks the
   * instance.
   */
  override fun invoke(): Any? = thisInject.getKoin2().scopeRegistry.rootScope.get(Any::class, qualifier,
  parameters)
}
