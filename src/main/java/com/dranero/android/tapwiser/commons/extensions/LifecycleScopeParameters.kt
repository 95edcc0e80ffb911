package com.dranero.android.tapwiser.commons.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import unnamed.InstanceContext
import unnamed.parametersOf

class LifecycleScopeParameters(
  private val activity: AppCompatActivity
) : Function0<InstanceContext> {
  /**
   * lifecycleScope is read when this is called, so the scope belongs to that activity.
   */
  override fun invoke(): InstanceContext = parametersOf(activity.lifecycleScope)
}
