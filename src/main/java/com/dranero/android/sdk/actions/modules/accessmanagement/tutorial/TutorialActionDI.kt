/*
 * Exposes the access management module together with a factory binding for TutorialAction.
 */
package com.dranero.android.sdk.actions.modules.accessmanagement.tutorial

import com.dranero.android.accessmanagement.iam.core.AccessManagementDI
import com.dranero.android.accessmanagement.iam.action.TutorialAction
import org.koin.dsl.module
import unnamed.TutorialActionImpl

object TutorialActionDI {
    /**
     * Adding the two modules with plus yields a list of both, so they are loaded together.
     */
    val modules = AccessManagementDI.module + module {
        factory<TutorialAction> {
            TutorialActionImpl(
                get(),
                get()
            )
        }
    }
}
