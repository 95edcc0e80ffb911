package com.dranero.android.sdk.media.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.BrightcoveMediaDataSource
import unnamed.BrightcoveProvider
import unnamed.MediaRepository

/** The Koin modules of the media SDK (video player views): where the players find their media. */
object SDKMediaModuleDI {
    private val mediaModule = module {
        single<MediaRepository> { BrightcoveMediaDataSource(BrightcoveProvider()) }
    }

    fun get(): List<Module> = listOf(mediaModule)
}
