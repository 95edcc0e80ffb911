package com.dranero.android.beesdsm.di

import com.brisafen.sdk.renderui.di.RenderUIModule
import org.koin.core.module.Module

/** The design system's Koin modules, loaded at the app's start (KoinManager). */
object BeesDsmDI {
    val modules: List<Module> = listOf(
        RenderUIModule.modules,
    )
}
