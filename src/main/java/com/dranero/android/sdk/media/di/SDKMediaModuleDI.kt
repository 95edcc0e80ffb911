package com.dranero.android.sdk.media.di

import org.koin.core.module.Module

/**
 * The Koin modules of the media SDK (video player views). Its view is not in this tree, so the
 * list holds no module so far.
 */
object SDKMediaModuleDI {
    fun get(): List<Module> = emptyList()
}
