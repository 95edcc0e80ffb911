/*
 * Registers a Koin module that binds ForceLogout to one ForceLogoutImpl built from two injected
 * dependencies.
 */
package com.dranero.android.sdk.actions.modules.forcelogout

import com.dranero.android.sdk.network.ForceLogout
import unnamed.ForceLogoutImpl
import org.koin.dsl.module

object ForceLogoutDI {

    val module = module {
        // Unlike factory, single creates one instance and reuses it for every later request in the
        // container.
        single<ForceLogout> {
            ForceLogoutImpl(
                get(),
                get()
            )
        }
    }
}
