package com.dranero.android.tapwiser

import android.app.Application
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.prefs.CSUSOpenedPrefs
import com.dranero.android.sdk.network.NetworkSettings
import com.dranero.android.tapwiser.ui.main.navigation.MainNavGraph
import com.microsoft.identity.client.SignInUser
import org.junit.rules.ExternalResource
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.URI
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The app started as Android starts it: its initializers run through androidx.startup, once a JVM as
 * they run once a process (a class's tests share that start). With [withBackend], the backend
 * stand-in runs on loopback with the base-URL setting pointing at it, the seed data's user is the one
 * who signs in (its object id, then the sign-in policy), the build is a debug one (whose clients may
 * speak plain HTTP to loopback) and the device is installed and online. Without [crossSellSeen], the seed
 * account has not seen the cross-sell popup yet, as on a new install.
 */
class AppStartRule(private val withBackend: Boolean = true, private val crossSellSeen: Boolean = true) : ExternalResource() {

    lateinit var backend: BackendStandIn
        private set

    val application: Application get() = ApplicationProvider.getApplicationContext()

    val koin: Koin get() = GlobalContext.get()

    override fun before() {
        resetComposeMainDispatcher()
        if (withBackend) {
            // The app's clients are Koin singles, made once a JVM with the first start's base URL: a
            // later start's backend listens on that start's port.
            backend = BackendStandIn.start(backendPort).also { NetworkSettings.baseUrl = it.baseUrl; backendPort = URI(it.baseUrl).port }
            SignInUser.accountId = "user-1-b2c_1_signin"
            System.setProperty("app.debug", "true")
            ActivityChain.prepareDevice(application)
        }
        if (GlobalContext.getOrNull() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, application.packageName + ".androidx-startup")
        }
        if (withBackend) {
            // The seed account has seen today's cross-sell popup: the DSM home's recommender watches the
            // cart and opens it once a day over the screen on top when the cart reaches its trigger.
            // The preferences stay the JVM's first start's (a Koin single): a new install's are cleared.
            val prefs = koin.get<CSUSOpenedPrefs>()
            if (crossSellSeen) prefs.save(CSUSOpened("acc-1", "vendor-1", System.currentTimeMillis())) else prefs.clear("acc-1", "vendor-1")
        }
    }

    override fun after() {
        if (withBackend) backend.close()
    }

    /** The launcher's chain of activities, from the app's launch intent. */
    fun launch() = ActivityChain(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main, with its frame clock) is made once a JVM: it
     * keeps the first test's Choreographer and its flags of a dispatch already posted, while Robolectric
     * gives each test a new Choreographer and drops the looper's queue. A later test's screens were then
     * composed once and never again (a screen's loaded state never drawn). It takes this test's
     * Choreographer with the flags cleared; the work it holds runs at its next dispatch.
     */
    private fun resetComposeMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        ReflectionHelpers.setField(dispatcher.frameClock as AndroidUiFrameClock, "choreographer", Choreographer.getInstance())
    }

    private companion object {
        var backendPort = 0
    }
}

/** Navigations run on the app's background dispatcher: waits up to ten seconds for [id]. */
fun NavController.awaitDestination(id: Int): Int? {
    val end = System.currentTimeMillis() + 10_000
    while (currentDestination?.id != id && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return currentDestination?.id
}

/** A nav host on a bare activity, as the main screen holds one; its controller's graph is [graph]'s (the main graph). */
fun hostNavGraph(graph: (NavController) -> NavGraph = MainNavGraph::build): NavHostFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction()
        .add(android.R.id.content, host)
        .setPrimaryNavigationFragment(host)
        .commitNow()
    host.navController.graph = graph(host.navController)
    shadowOf(Looper.getMainLooper()).idle()
    return host
}
