/*
 * Builds a Koin graph from the data source, base-app actions, shopex commons and banners modules
 * with the backend on, plus a BrowseFlags instance the test owns. Before each test it stores an
 * es-AR locale and a user whose multi-contract account holds an own and a partner store. Each test
 * sets any flags or backend state first, then resolves DsmBannersViewModel and waits through
 * awaitLoaded for its loading flow to reach NOT_LOADING. After that it reads the banners, the
 * error state or the emitted events.
 */
package com.dranero.android.beeshome

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.beeshome.features.banners.di.BannersDI
import com.dranero.android.beeshome.features.banners.viewmodel.DsmBannersViewModel
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActionsDI
import com.dranero.android.shopexcommons.di.ShopexCommonsDI
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BrowseFlags
import unnamed.HomeBannerPreferences

/**
 * The home's banner carousel: the banners module over the data layer's CMS pages and categories,
 * from the backend stand-in, for the signed-in user's current store. The browse flags (the browse
 * data's core module) are not loaded at start yet, so the test gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBannersTest {

    /**
     * JUnit creates a new test-class instance for each test, so a flag changed in one test starts
     * fresh in the next.
     */
    private val flags = BrowseFlags()

    @get:Rule
    val app = SdkKoinRule(
        DataSourceDI.module + BaseAppActionsDI.module + ShopexCommonsDI.getAllModules() + BannersDI.module + module { single { flags } },
        withBackend = true
    )

    /**
     * Own is the current store and belongs to vendor-1; Partner belongs to another vendor, which
     * lets the CMS test tell the vendors apart.
     */
    private val ownStore = Store(id = "store-own", vendorId = "vendor-1", name = "Own")
    private val partnerStore = Store(id = "store-partner", vendorId = "vendor-2", name = "Partner")

    @Before
    fun start() = runBlocking {
        app.koin.get<BeesConfigurationRepository>().setLocale(Locale("es", "AR"))
        app.koin.get<UserDatabaseProvider>().addUser(
            User(
                userID = "user-1",
                accountIds = listOf("acc-1"),
                currentAccount = Account(accountId = "acc-1", name = "Corner shop", vendorId = "vendor-1"),
                currentMultiContractAccount = MultiContractAccount(
                    accountId = "acc-1",
                    taxId = "20-1",
                    displayName = "Corner shop",
                    storeInfo = StoreInfo(ownStore, ownStore, listOf(ownStore, partnerStore))
                )
            )
        )
    }

    /**
     * Returns the view model only once its loading flow reports NOT_LOADING, and fails after ten
     * seconds otherwise.
     */
    private fun loaded(): DsmBannersViewModel {
        val viewModel = app.koin.get<DsmBannersViewModel>()
        awaitLoaded(viewModel.getLoading())
        return viewModel
    }

    @Test
    fun `the home shows the zone's banners, and a tapped banner opens its link for the store`() {
        val viewModel = loaded()

        val banners = viewModel.getBannersInfo().value.banners
        // Without the CMS flag, all three banners come back in this order, the partner's included.
        assertEquals(listOf("bn-lager", "bn-water", "bn-partner"), banners.map { it.id })
        assertEquals("Lager week", banners.first().label)
        assertFalse(viewModel.getErrorState().value)

        val events = mutableListOf<DsmBannersViewModel.Event>()
        // With Dispatchers.Unconfined, collection starts at once on this thread, so the collector
        // is subscribed before onIntent sends the event.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.getEvents().collect { events += it } }
        viewModel.onIntent(DsmBannersViewModel.Intent.OnClickBanner(banners.first()))
        // Polls for up to 5 seconds, idling the main looper so the click's work can emit.
        val until = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelled so the collection does not outlive the test.
        collector.cancel()

        // The link carries store=Own, the current store's name, and the same link is saved as the
        // last banner link.
        assertEquals(listOf(DsmBannersViewModel.Event.OpenExternalLink("https://shop.example/lager?store=Own")), events)
        assertEquals(
            "https://shop.example/lager?store=Own",
            HomeBannerPreferences(app.application).getLastBannerLink()
        )
    }

    @Test
    fun `with the CMS endpoint the carousel holds the banners of the store's vendor only`() {
        // The flag is set on the shared instance before loaded() resolves the view model, so the
        // load sees it.
        flags.bannersCmsEndpointEnabled = true

        val viewModel = loaded()

        // bn-partner drops out, leaving only the banners of vendor-1, the current store's vendor.
        assertEquals(listOf("bn-lager", "bn-water"), viewModel.getBannersInfo().value.banners.map { it.id })
    }

    @Test
    fun `when the banners cannot be read the carousel shows its error state`() {
        // Closing the backend before the load makes the banner reads fail.
        app.backend.close()

        val viewModel = loaded()

        assertTrue(viewModel.getErrorState().value)
        // On failure the carousel gets an empty banner list along with the error flag.
        assertTrue(viewModel.getBannersInfo().value.banners.isEmpty())
    }
}
