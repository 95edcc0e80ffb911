package com.dranero.android.rewards

import android.app.Application
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.di.DataSourceDI
import com.dranero.android.rewards.data.domain.model.Combo
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.sdk.commons.core.ApiResult
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ComboRepository
import unnamed.FiltersParams

/**
 * The redeemables (the rewards repository as the app binds it, over the backend stand-in): what the
 * points buy, in the asked order, with their stock, and what the truck already holds of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsRedeemablesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    private val repository get() = app.koin.get<ComboRepository>()

    @Before
    fun signIn() = app.signInCornerShop(MultiContractAccount("acc-1", "20-111", "Corner shop"))

    private fun redeemables(sort: String? = null): List<Combo> = runBlocking {
        (repository.getRedeemablesWithCart(FiltersParams(sortOption = sort)) as ApiResult.Success).success.first().comboList
    }

    @Test
    fun `the redeemables come by priority or by points, an out-of-stock one cannot be redeemed`() {
        val byPriority = redeemables()
        assertEquals(listOf("Lager crate", "Branded glasses (6)", "Shop cooler"), byPriority.map { it.title })
        assertEquals(listOf(true, true, false), byPriority.map { it.hasStock })
        assertEquals(listOf(5000, 600, 250), redeemables("POINTS_DESC").map { it.points })
    }

    @Test
    fun `a redeemable put in the truck comes back with the truck's quantity`() {
        val crate = redeemables().first { it.id == "rd-lager-crate" }
        val added = runBlocking { repository.addComboToCart(crate.copy(quantity = 2)) }
        assertTrue(added.toString(), added is ApiResult.Success)

        val again = redeemables().first { it.id == "rd-lager-crate" }
        assertEquals(2, again.truckQuantity)
    }
}
