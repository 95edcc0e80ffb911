/*
 * Registers a Koin factory that binds ServerDrivenUIBEESActions to a new
 * ServerDrivenUIBEESActionsImpl on each request.
 */
package com.dranero.android.sdk.actions.modules.serverdriven

import com.dranero.serverdriven.orchestrator.integration.bees.ServerDrivenUIBEESActions
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ServerDrivenUIBEESActionsImpl

object ServerDrivenUIBEESActionsDI {
    val module = module {
        factory<ServerDrivenUIBEESActions> {
            // androidContext() only resolves if Koin was started with an Android context.
            ServerDrivenUIBEESActionsImpl(
                context = androidContext(),
                baseAppActions = get()
            )
        }
    }
}
