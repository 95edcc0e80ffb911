/*
 * Registers one shared PalletRepository in Koin, created on first request.
 */
package com.dranero.android.browsedomain.pallet.di

import org.koin.dsl.module
import unnamed.PalletRepository

val palletModule = module {
    single<PalletRepository> {
        PalletRepository()
    }
}
