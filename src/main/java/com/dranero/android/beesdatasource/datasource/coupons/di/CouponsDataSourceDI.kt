/*
 * Koin module that gives each CouponsRepository request a new CouponsRepositoryImpl over the
 * injected remote-config provider.
 */
package com.dranero.android.beesdatasource.datasource.coupons.di

import com.dranero.android.beesdatasource.datasource.coupons.repository.CouponsRepository
import com.dranero.android.beesdatasource.datasource.coupons.repository.CouponsRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object CouponsDataSourceDI {
    val module: Module = module {
        factory<CouponsRepository> {
            CouponsRepositoryImpl(get())
        }
    }
}
