/*
 * Declares the Koin module for combo browsing; every entry is a factory, so each injection builds
 * a new instance.
 */
package com.dranero.android.browsedomain.combo.di

import com.dranero.android.browsedomain.combo.usecases.ComboDealsMapper
import com.dranero.android.browsedomain.combo.usecases.ComboGroupsMapper
import com.dranero.android.browsedomain.combo.usecases.GetInteractiveCombosGroupUseCase
import com.dranero.android.browsedomain.combo.usecases.GetInteractiveCombosUseCase
import org.koin.dsl.module

val comboModule = module {
    // Each get() is resolved by the constructor parameter's type, so all three dependencies must
    // be defined in a loaded module before this factory runs.
    factory { GetInteractiveCombosUseCase(get(), get(), get()) }
    factory { ComboDealsMapper() }
    factory { GetInteractiveCombosGroupUseCase() }
    factory { ComboGroupsMapper() }
}
