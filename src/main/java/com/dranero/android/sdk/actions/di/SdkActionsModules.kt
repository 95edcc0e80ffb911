package com.dranero.android.sdk.actions.di

import com.dranero.android.sdk.actions.core.BeesConfigurationDI
import com.dranero.android.sdk.actions.core.SDKAnalyticsActionsDI
import com.dranero.android.sdk.actions.core.SDKCommonsActionsDI
import com.dranero.android.sdk.actions.deeplink.BrowseDeeplinkListenerDI
import com.dranero.android.sdk.actions.modules.accessmanagement.tutorial.TutorialActionDI
import com.dranero.android.sdk.actions.modules.accountselection.AccountSelectionActionsDI
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActionsDI
import com.dranero.android.sdk.actions.modules.samplemodule.SampleModuleActionsDI
import com.dranero.android.sdk.actions.modules.insights.InsightsActionsDI
import org.koin.core.module.Module

/**
 * The Koin modules of the SDK's actions (the sdk/actions packages), loaded with the SDK's modules at start.
 * Each actions module is listed here as it comes into the build.
 */
object SdkActionsModules {
    val modules: List<Module> = listOf(
        BeesConfigurationDI.modules,
        SDKCommonsActionsDI.module,
        SDKAnalyticsActionsDI.module,
        InsightsActionsDI.module,
    ) + SampleModuleActionsDI.modules + TutorialActionDI.modules + AccountSelectionActionsDI.module +
        BaseAppActionsDI.module + BrowseDeeplinkListenerDI.module
}
