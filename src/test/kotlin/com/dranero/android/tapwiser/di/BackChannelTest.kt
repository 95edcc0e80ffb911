/*
 * Checks that LifecycleActions, from its Koin module, ties a back callback to a lifecycle owner,
 * so that presses on the shared OnBackPressedDispatcher reach it only while the owner is started.
 * The owner begins in INITIALIZED, so the first press is not delivered. After the owner moves to
 * STARTED, the second press is delivered, giving one call.
 */
package com.dranero.android.tapwiser.di

import android.app.Application
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LifecycleActions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackChannelTest {

    private val koin = startKoin { modules(LifecycleActionsDI.lifecycleActionsModule) }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun `a back press on the shared dispatcher reaches the feature that asked for it while it is started`() {
        val feature = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test can set the state directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        var handled = 0
        koin.get<LifecycleActions>().addOnBackPressedCallback(feature, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handled++
            }
        })

        koin.get<OnBackPressedDispatcher>().onBackPressed()
        feature.registry.currentState = Lifecycle.State.STARTED
        koin.get<OnBackPressedDispatcher>().onBackPressed()

        assertEquals(1, handled)
    }
}
