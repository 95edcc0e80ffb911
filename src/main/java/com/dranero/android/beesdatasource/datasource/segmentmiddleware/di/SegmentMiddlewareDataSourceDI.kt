/*
 * Koin module binding SegmentMiddlewareRepository to a new SegmentMiddlewareRepositoryImpl per
 * injection, with the FirebaseRemoteConfigProvider resolved from another module.
 */
package com.dranero.android.beesdatasource.datasource.segmentmiddleware.di

import com.dranero.android.beesdatasource.datasource.segmentmiddleware.SegmentMiddlewareRepository
import com.dranero.android.beesdatasource.datasource.segmentmiddleware.SegmentMiddlewareRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object SegmentMiddlewareDataSourceDI {
    val module: Module = module {
        factory<SegmentMiddlewareRepository> { SegmentMiddlewareRepositoryImpl(get()) }
    }
}
