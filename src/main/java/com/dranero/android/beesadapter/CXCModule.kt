package com.dranero.android.beesadapter

import androidx.fragment.app.Fragment
import com.dranero.android.beesadapter.di.analyticsModule
import com.dranero.android.beesadapter.di.authenticationModule
import com.dranero.android.beesadapter.di.dataModule
import org.koin.core.module.Module

/**
 * The customer-support module's entry (the `crs` feature), as the help-and-support actions reach
 * it: its section screen, named by class as the feature's own navigation names its activity.
 */
object CXCModule {

    private const val SECTION_FRAGMENT =
        "com.dranero.android.crs.features.section.ui.CustomerSupportSectionRootFragment"

    /**
     * The section's root fragment loads the module's Koin modules itself when it opens, so nothing
     * is started ahead of it.
     */
    fun initialize() = Unit

    /**
     * The support adapter's modules (its data providers, analytics and sign-out listener), loaded with
     * the app's at start (KoinManager): the feature's session is filled through them.
     */
    val modules: List<Module> = listOf(dataModule, analyticsModule, authenticationModule)

    fun createSectionFragment(): Fragment =
        Class.forName(SECTION_FRAGMENT).getDeclaredConstructor().newInstance() as Fragment
}
