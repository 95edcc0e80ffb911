/*
 * Supplies a WebViewExclusiveController by asking the Koin container reachable from the given
 * ComponentCallbacks, passing along the optional qualifier and parameters. Each invoke repeats the
 * lookup, so whether callers share one instance depends on how Koin declares the controller.
 */
package com.dranero.android.browsecommons.webviewexclusive.ui

import android.content.ComponentCallbacks
import com.dranero.android.browsecommons.webviewexclusive.WebViewExclusiveController
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ControllerInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<WebViewExclusiveController> {

    override fun invoke(): WebViewExclusiveController {
        return callbacks.getKoin().get(WebViewExclusiveController::class, qualifier, parameters)
    }

}
