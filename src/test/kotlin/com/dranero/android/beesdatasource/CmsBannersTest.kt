/*
 * Reads home banners through `CmsPageRepository` from `DataSourceDI`, with the app's locale set to
 * Spanish (Argentina) before each test. `signIn` is called inside each test instead of before it,
 * so the last test can run with no stored user. One call returns the zone's full carousel, and the
 * V2 call returns only the banners of the given store's vendors.
 */
package com.dranero.android.beesdatasource

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cms.page.repository.CmsPageRepository
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.sdk.SdkKoinRule
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsBannersTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module, withBackend = true)

    @Before
    fun startBackend() {
        // The locale is set on the configuration repository before any request, so every banner
        // call below is made with it.
        app.koin.get<BeesConfigurationRepository>().setLocale(Locale("es", "AR"))
    }

    /**
     * This stores user-1 with "acc-1" as the current account.
     */
    private fun signIn() = runBlocking {
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `the home banners of the zone are read in the app's language`() = runBlocking {
        signIn()

        // Without arguments, the carousel "home-ar" lists three banners in the asserted order, and
        // the first links inside the app.
        val carousel = app.koin.get<CmsPageRepository>().listMobileBanners().first()

        assertEquals("home-ar", carousel.idCarousel)
        assertEquals(listOf("bn-lager", "bn-water", "bn-partner"), carousel.banners.map { it.id })
        assertEquals("app://browse/category/beer", carousel.banners.first().appLink)
    }

    @Test
    fun `the store's banners are those of its vendors`() = runBlocking {
        signIn()

        // With store "store-own" and only "vendor-1", two of the three banners come back;
        // "bn-partner" is left out.
        val carousel = app.koin.get<CmsPageRepository>().listMobileBannersV2("store-own", listOf("vendor-1")).first()

        assertEquals(listOf("bn-lager", "bn-water"), carousel.banners.map { it.id })
        // The water banner carries a full web URL rather than an in-app link.
        assertEquals("https://shop.example/water", carousel.banners.last().fullUrl)
    }

    @Test
    fun `without a signed-in account no banners are served`() {
        // With no user stored, the backend answers 404, and it surfaces from `first()` as an
        // `HttpException`.
        val error = assertThrows(HttpException::class.java) {
            runBlocking { app.koin.get<CmsPageRepository>().listMobileBanners().first() }
        }
        assertEquals(404, error.code())
    }
}
