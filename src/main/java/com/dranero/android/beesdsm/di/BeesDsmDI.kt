package com.dranero.android.beesdsm.di

import com.brisafen.sdk.renderui.di.RenderUIModule
import com.dranero.android.beesdsm.beessduidsm.di.SDUIDSMModule
import com.dranero.android.beesdsm.components.hexadsm.media.viewmodel.MediaPlayerViewModel
import com.dranero.android.beesdsm.components.toolbar.BeesToolbarState
import com.dranero.android.beesdsm.components.toolbar.account.BeesToolbarAccount
import org.koin.core.module.Module
import org.koin.dsl.module

/** The design system's Koin modules, loaded at the app's start (KoinManager). */
object BeesDsmDI {
    private val toolbarModule = module {
        // One state for every screen's toolbar; each toolbar gets its own account switcher.
        single { BeesToolbarState() }
        factory { BeesToolbarAccount() }
    }

    // Each media player loads its own media.
    private val mediaModule = module {
        factory { MediaPlayerViewModel(get()) }
    }

    val modules: List<Module> = listOf(
        toolbarModule,
        RenderUIModule.modules,
        SDUIDSMModule.modules,
        mediaModule,
    )
}
