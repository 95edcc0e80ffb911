/*
 * Lazily resolves a Koin dependency by reified type on first access.
 */
package com.dranero.android.crs.di.engine

import org.koin.java.KoinJavaComponent

inline fun <reified T : Any> inject(): Lazy<T> = lazy {
    KoinJavaComponent.get<T>(T::class.java)
}
