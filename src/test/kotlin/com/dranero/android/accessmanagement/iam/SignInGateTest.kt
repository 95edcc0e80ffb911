package com.dranero.android.accessmanagement.iam

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.di.AccessManagementIntegrationDI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DeeplinkState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInGateTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val deeplinkState = DeeplinkState()
    private val koin = startKoin {
        androidContext(application)
        // The app's access-management modules and its logger; the deeplink state is the app's
        // shared one (BeesAppDI binds it as a single).
        modules(AccessManagementIntegrationDI.modules + SdkLogsModuleDI.module + module { single { deeplinkState } })
    }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun `the configured user signs in and the main screen opens with the pending deeplink`() {
        deeplinkState.uri = Uri.parse("app://bees/checkout/cart")
        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()

        koin.get<IAMActions>().signIn(splash)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(application.packageName + ".tapwiser.open", opened.action)
        assertEquals(deeplinkState.uri, opened.data)
        assertTrue(splash.isFinishing)
        assertTrue(SDKOAuth.getInstance().accessToken.isNotEmpty())
    }
}
