/*
 * Looks up, in the global Koin context that AppStartRule leaves after a start with no backend,
 * each type that the splash, country selection, sign-in gate and main screen take from Koin.
 * Koin's get throws on a missing or failing definition, which fails the test. Two checks go
 * further: DeeplinkState resolves to the same instance twice, and SdkFeatureFlags and
 * FeatureFlagProvider resolve to one object.
 */
package com.dranero.android.tapwiser.startup

import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.accessmanagement.iam.business.country.CountryUseCase
import com.dranero.android.beesdatasource.datasource.cart.integration.CartBeesAppService
import com.dranero.android.beesdatasource.datasource.common.zendesk.ZendeskMessageRepository
import unnamed.ViewModelParams
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.tapwiser.AppStartRule
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.AccountInviteAction
import unnamed.AnalyticsLogger
import unnamed.ApiKeyProvider
import unnamed.AppLogger
import unnamed.ChangePocNavigator
import unnamed.ConsentManager
import unnamed.CountrySelectionViewModel
import unnamed.DeeplinkState
import unnamed.FeatureFlagProvider
import unnamed.SdkFeatureFlags
import unnamed.SplashViewModel

/**
 * Koin as the start brings it up (KoinInitializer's KoinManager, with the startup managers after it)
 * resolves what the splash, the sign-in gate and the main screen inject.
 */
@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {

    @get:Rule
    val app = AppStartRule(withBackend = false)

    @Test
    fun `the start's graph resolves the splash's, the sign-in gate's and the main screen's dependencies`() {
        // GlobalContext.get() throws when no Koin application is started, so this line alone
        // checks that the start brought Koin up.
        val koin = GlobalContext.get()

        // Splash and country selection
        assertNotNull(koin.get<SplashViewModel>())
        assertNotNull(koin.get<CountrySelectionViewModel>())
        assertNotNull(koin.get<CountryUseCase>())
        assertNotNull(koin.get<ApiKeyProvider>())
        assertNotNull(koin.get<ConsentManager>())
        assertNotNull(koin.get<ZendeskMessageRepository>())
        assertNotNull(koin.get<AccountInviteAction>())
        // Sign-in gate
        assertNotNull(koin.get<IAMActions>())
        // Main screen
        assertSame(koin.get<DeeplinkState>(), koin.get<DeeplinkState>())
        assertNotNull(koin.get<AnalyticsTracker>())
        assertNotNull(koin.get<AppLogger>())
        assertNotNull(koin.get<AnalyticsLogger>())
        // Both lookups must return the same object, so flags read through either type share one
        // state.
        assertSame(koin.get<SdkFeatureFlags>(), koin.get<FeatureFlagProvider>())
        assertNotNull(koin.get<ChangePocNavigator>())
        assertNotNull(koin.get<ViewModelParams>())
        assertNotNull(koin.get<CartBeesAppService>())
        assertNotNull(koin.get<com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions>())
    }
}
