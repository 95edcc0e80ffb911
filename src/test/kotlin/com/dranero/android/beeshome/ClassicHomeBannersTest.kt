/*
 * Starts the app's Koin graph, stores an es-AR locale and a single-contract user, then hosts the
 * main nav graph as the HomeFragment. It polls the fragment's binding until both the category
 * tiles and the banners section have children, then compares their texts with fixed lists.
 */
package com.dranero.android.beeshome

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beeshome.ui.fragments.HomeFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.hostNavGraph
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The classic home (the main graph's start while the hexa DSM flag is off) for a single-contract
 * account, as the app's start binds it: the zone's banners and the catalogue's category tiles from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ClassicHomeBannersTest {

    @get:Rule
    val app = AppStartRule()

    @Before
    fun start() = runBlocking {
        // Locale and user are stored before the test hosts the graph, so the home finds them on
        // its first load.
        app.koin.get<BeesConfigurationRepository>().setLocale(Locale("es", "AR"))
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", accountIds = listOf("acc-1"), currentAccount = Account(accountId = "acc-1", vendorId = "vendor-1"))
        )
    }

    /**
     * Every child must be a TextView; any other child type fails the test with a
     * ClassCastException.
     */
    private fun ViewGroup.texts() = children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun `the classic home shows the zone's banners and the catalogue's category tiles`() {
        val host = hostNavGraph()
        // Registering this host's controller as a Koin single lets code that resolves a
        // NavController from Koin get it.
        loadKoinModules(module { single { host.navController } })
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Polls for up to 20 seconds, advancing the main looper 100 ms at a time and sleeping 20
        // ms so background work can post back. The loop ends when both groups have children or
        // when time runs out. After a timeout, the assertions report whatever was shown.
        val end = System.currentTimeMillis() + 20_000
        while ((home.binding.categoryTiles.childCount == 0 || home.binding.bannersSection.childCount == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        // Banner order is checked as well as content: Lager week first, then Water deals, then
        // Partner store.
        assertEquals(listOf("Lager week", "Water deals", "Partner store"), home.binding.bannersSection.texts())
        assertEquals(listOf("Drinks"), home.binding.categoryTiles.texts())
    }
}
