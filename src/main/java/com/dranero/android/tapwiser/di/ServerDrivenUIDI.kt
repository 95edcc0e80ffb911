/*
 * Koin module that registers one shared Braze instance built from the Android context, and an
 * empty OkHttp interceptor set.
 */
package com.dranero.android.tapwiser.di

import com.braze.Braze
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object ServerDrivenUIDI {
    val module = module {
        single { Braze.getInstance(context = androidContext()) }
        single<Set<Interceptor>> { emptySet() }
    }
}
