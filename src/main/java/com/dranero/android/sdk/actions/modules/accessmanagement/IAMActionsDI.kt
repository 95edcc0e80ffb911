/*
 * Registers Koin factories that build a fresh IAMActions and IdentityAccessManagementInterface on
 * every injection.
 */
package com.dranero.android.sdk.actions.modules.accessmanagement

import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementImpl
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagementInterface
import org.koin.dsl.module
import unnamed.IAMActionsImpl

object IAMActionsDI {
    val module = module {
        // Arguments three to five use getOrNull, so a missing definition passes null instead of
        // failing resolution.
        factory<IAMActions> { IAMActionsImpl(get(), get(), getOrNull(), getOrNull(), getOrNull(),get(), get(), get(), get(), get()) }
        factory<IdentityAccessManagementInterface> { IdentityAccessManagementImpl(get(), get()) }
    }
}
