/*
 * Sets up process-wide services when the app starts and reacts to app-level events. Koin supplies
 * the logger, user repository and DNS alert lazily, on first use. onCreate initialises the OAuth
 * SDK and interaction tracking, sends otherwise unhandled RxJava errors to the logger, and
 * registers the application on the default EventBus. Once registered, onNetworkDNSPopupError
 * receives NetworkDNSPopupError posts and reads the current user off the main thread before asking
 * the alert to show itself.
 */
package com.dranero.android.tapwiser.core

import android.app.Application
import android.content.Context
import com.dranero.android.accessmanagement.iam.ui.landing.base.BaseLandingActivity
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.lordatra.smi.SdStateChangeListener
import com.lordatra.smi.SmiResult
import com.fullstory.instrumentation.InstrumentInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import unnamed.AnalyticsLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.NetworkDnsErrorAlert
import unnamed.NewRelicInteractionTracker
import unnamed.AppRestarter
import io.reactivex.plugins.RxJavaPlugins
import unnamed.restartApp

class BeesApplication : Application(), SdStateChangeListener, AppRestarter {

    /**
     * ====================== Koin ======================
     */
    private val logger: AnalyticsLogger by inject()
    private val userRepository: UserRepository by inject()
    private val dnsErrorHandler: NetworkDnsErrorAlert by inject()

    private fun setupRxJavaErrorHandler() {
        // Without a global handler, RxJava passes undeliverable errors to the thread's
        // uncaught-exception handler, which usually ends the process. Here they are logged
        // instead, and a null throwable is ignored.
        RxJavaPlugins.setErrorHandler { e ->
            e?.let {
                logger.logError(TAG, e.message, e)
            }
        }
    }

    override fun onChange(smiResult: SmiResult?) {
        // Returns early when the result or its state is null, so only results that carry a state
        // are logged.
        smiResult?.sdState ?: return
        logger.logInfo(TAG, "SponsorshipData user: ${smiResult.userName}")
        logger.logVerbose(TAG, "SponsorshipData state: ${smiResult.sdState} - reason: ${smiResult.sdReason}")
    }

    override fun onCreate() {
        super.onCreate()
        SDKOAuth.init(this)
        NewRelicInteractionTracker.startFullApplicationInit()
        setupRxJavaErrorHandler()
        EventBus.getDefault().let {
            // EventBus throws if the same subscriber registers twice, so the check keeps a
            // repeated onCreate path from failing.
            if (!it.isRegistered(this)) {
                it.register(this)
            }
        }
    }

    override fun restartApp() {
        applicationContext.restartApp()
    }

    companion object {
        const val TAG = "BeesApplication"
    }

    @Subscribe
    fun onNetworkDNSPopupError(event: BaseLandingActivity.NetworkDNSPopupError) {
        // Each event gets a new scope on the default dispatcher. Any failure in reading the user
        // or showing the alert is caught and logged, so it does not reach the scope.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                // first() takes only the current emission and then stops collecting. A null user
                // passes a null id to the alert.
                val currentUser = userRepository.getCurrentUser().first()

                dnsErrorHandler.showIfNetworkDnsEnabled(event.context, currentUser?.userID)
            } catch (e: Throwable) {
                logger.logError("NetworkDNSErrorApplication", e.message, e)
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        InstrumentInjector.init(this, base)
        super.attachBaseContext(base)
    }
}
