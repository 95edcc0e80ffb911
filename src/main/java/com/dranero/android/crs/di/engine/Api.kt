package com.dranero.android.crs.di.engine

import unnamed.getScope

/**
 * Resolution waits until first access, then lazy caches the result.
 */
inline fun <reified T : Any> inject(): Lazy<T> = lazy {
    getScope().resolve(T::class).get() as T
}
