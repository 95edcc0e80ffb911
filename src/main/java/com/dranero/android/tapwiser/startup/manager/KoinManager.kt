/*
 * Starts the app-wide Koin dependency-injection container when constructed. It binds the container
 * to the given Android context and loads one combined module list. It then sets the companion
 * koinInitialized flag and closes the NewRelic interaction that times this startup step.
 * LocationManager calls loadKoinModules and SdkFeatureFlagsManager injects from the global
 * context. Both need the container this constructor starts, so it has to run before them.
 */
package com.dranero.android.tapwiser.startup.manager

import android.content.Context
import com.dranero.android.bees_coupons.di.CouponsDI
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beesdsm.beescustomerdsm.di.CustomerDSMModule
import com.dranero.android.beesdsm.di.BeesDsmDI
import com.dranero.android.fintech.invoice.infrastructure.InvoiceDI
import com.dranero.android.fintech.invoice.infrastructure.InvoiceInfrastructureModule
import com.dranero.android.beesadapter.CXCModule
import com.dranero.fintech.credit.di.CreditDI
import com.dranero.android.browsecommons.di.BrowseCommonsDI
import com.dranero.android.browsedomain.pallet.di.palletModule
import com.dranero.android.browsedomain.di.BrowseDomainDI
import com.dranero.android.beeshome.features.banners.di.BannersDI
import com.dranero.android.beeshome.features.categories.di.CategoriesDI
import com.dranero.android.beessearch.di.SearchDI
import com.dranero.android.beesproductspage.di.ProductPagesModules
import com.dranero.android.beesproductspage.di.ProductsPageDI
import com.dranero.android.beeshome.features.collections.di.CollectionsDI
import com.dranero.android.beeshome.features.homecomponents.di.HomeComponentsDI
import com.dranero.android.beeshome.features.partners.di.PartnersDI
import com.dranero.android.beeshome.features.shopbybrand.di.ShopByBrandDI
import com.dranero.android.beeshome.features.keyjourneyshortcuts.di.ShortcutsDI
import com.dranero.android.browsedata.home.di.allModules as homeDataModules
import com.dranero.android.beeshome.features.sections.di.SectionsDI
import com.dranero.android.beeshome.features.home.di.HomeDI
import com.dranero.android.beeshome.segment.di.SegmentDI
import com.dranero.android.keys.di.KeysDI
import com.dranero.android.sdk.location.di.SdkLocationModuleDI
import com.dranero.android.tapwiser.di.AccessManagementIntegrationDI
import com.dranero.android.tapwiser.di.BaseContextWrapperDI
import com.dranero.android.tapwiser.di.BeesAppDI
import com.dranero.android.tapwiser.di.BusinessRegisterDI
import com.dranero.android.tapwiser.di.DataUsageConsentActionsDI
import com.dranero.android.tapwiser.di.DataUsageConsentDI
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import com.dranero.android.tapwiser.di.FullStoryActionsDI
import com.dranero.android.tapwiser.di.FullStoryDI
import com.dranero.android.tapwiser.di.InterceptorsDI
import com.dranero.android.tapwiser.di.IsDebugDI
import com.dranero.android.tapwiser.di.IsProdEnvironmentDI
import com.dranero.android.tapwiser.di.LifecycleActionsDI
import com.dranero.android.tapwiser.di.NetworkDNSErrorAlertDI
import com.dranero.android.tapwiser.di.ServerDrivenUIDI
import com.dranero.android.tapwiser.di.SponsorshipActionsDI
import com.dranero.android.tapwiser.di.SponsorshipDI
import com.dranero.android.tapwiser.di.ZoneDI
import com.dranero.android.tapwiser.startup.metrics.StartupMilestone
import com.dranero.serverdriven.orchestrator.di.ServerDrivenUIOrchestratorDI
import com.newrelic.agent.android.NewRelic
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import unnamed.SdkModules

/**
 * The context is used only by androidContext, which lets Koin definitions that ask for a Context
 * receive it.
 */
class KoinManager(
    context: Context
) {

    companion object {
        /**
         * Public and mutable, and set only after startKoin returns. If startKoin throws, the flag
         * stays false.
         */
        var koinInitialized: Boolean = false
    }

    init {
        // Keep the returned id so the matching endInteraction below closes this same interaction.
        val id = NewRelic.startInteraction(StartupMilestone.KOIN_INITIALIZER.interactionName)
        // startKoin starts the single global Koin context, and Koin throws if one is already
        // running. Creating a second KoinManager in the same process therefore fails at this call.
        startKoin {
            androidContext(context)
            // The plus operator joins single modules and module lists left to right into one list,
            // and that order is the load order. Order matters if two modules declare the same
            // type. InvoiceInfrastructureModule is a declaration lambda, so module() wraps it into
            // a new Module here, while the other entries are already modules or lists.
            modules(
                IsDebugDI.isDebugModule
                        + IsProdEnvironmentDI.isProdEnvironmentModule
                        + FirebaseConfigProviderDI.module
                        + InterceptorsDI.interceptorsModule
                        + FullStoryActionsDI.module
                        + LifecycleActionsDI.lifecycleActionsModule
                        + DataUsageConsentActionsDI.module
                        + SdkModules.modules
                        + DataSourceDI.module
                        + BeesAppDI.module
                        + KeysDI.instance.getModule("release")
                        + ZoneDI.module
                        + FullStoryDI.module
                        + DataUsageConsentDI.module
                        + NetworkDNSErrorAlertDI.networkDnsErrorAlertModule
                        + BeesDsmDI.modules
                        + CustomerDSMModule.modules
                        + AccessManagementIntegrationDI.modules
                        + BaseContextWrapperDI.module
                        + SdkLocationModuleDI.module
                        + SponsorshipDI.module
                        + SponsorshipActionsDI.module
                        + ServerDrivenUIDI.module
                        + ServerDrivenUIOrchestratorDI.module
                        + BusinessRegisterDI.module
                        + BrowseCommonsDI.modules
                        + palletModule
                        + BrowseDomainDI.getModules()
                        + homeDataModules
                        + SectionsDI.module
                        + HomeDI.homeModule
                        + SegmentDI.segment
                        + CollectionsDI.module
                        + ShopByBrandDI.module
                        + ShortcutsDI.module
                        + PartnersDI.module
                        + HomeComponentsDI.module
                        + BannersDI.module
                        + CategoriesDI.categoriesModule
                        + SearchDI.searchModule
                        + ProductsPageDI.modules
                        + ProductPagesModules.module
                        + InvoiceDI.getAllModules()
                        + module(moduleDeclaration = InvoiceInfrastructureModule)
                        + CreditDI.modules
                        + CXCModule.modules
                        + CouponsDI.modules
            )
        }
        // Reached only when startKoin returns without throwing, so a true flag means the container
        // was started with the module list above.
        koinInitialized = true
        // Ends the interaction opened at the start, so NewRelic records how long Koin startup
        // took.
        NewRelic.endInteraction(id)
    }
}
