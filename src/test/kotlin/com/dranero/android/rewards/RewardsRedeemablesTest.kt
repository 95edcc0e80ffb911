package com.dranero.android.rewards

import android.app.Application
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.checkout.repository.CheckoutRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodBees
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodMetadata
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
import unnamed.CheckoutRequestInput
import unnamed.CheckoutRequestMapper
import unnamed.ComboRepository
import unnamed.FiltersParams
import unnamed.OrderRequestMapper
import java.time.DayOfWeek
import java.time.LocalDate

/**
 * The redeemables (the rewards repository as the app binds it, over the backend stand-in): what the
 * points buy, in the asked order, with their stock, and what the truck already holds of them; the
 * order of a truck with a redeemable spends its points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsRedeemablesTest {

    @get:Rule
    val app = SdkKoinRule(DataSourceDI.module + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    /**
     * A getter, so each use resolves the repository from the rule's Koin at that moment rather
     * than once at construction.
     */
    private val repository get() = app.koin.get<ComboRepository>()

    @Before
    fun signIn() = app.signInCornerShop(MultiContractAccount("acc-1", "20-111", "Corner shop"))

    /**
     * Takes only the first emission of the flow, and the cast makes any non-success result fail
     * the test with a ClassCastException. With no sort option the list keeps the default order,
     * which the first test expects to be by priority.
     */
    private fun redeemables(sort: String? = null): List<Combo> = runBlocking {
        (repository.getRedeemablesWithCart(FiltersParams(sortOption = sort)) as ApiResult.Success).success.first().comboList
    }

    @Test
    fun `the redeemables come by priority or by points, an out-of-stock one cannot be redeemed`() {
        val byPriority = redeemables()
        assertEquals(listOf("Lager crate", "Branded glasses (6)", "Shop cooler"), byPriority.map { it.title })
        assertEquals(listOf(true, true, false), byPriority.map { it.hasStock })
        // POINTS_DESC puts the most expensive first: 5000, then 600, then 250.
        assertEquals(listOf(5000, 600, 250), redeemables("POINTS_DESC").map { it.points })
    }

    @Test
    fun `a redeemable put in the truck comes back with the truck's quantity`() {
        val crate = redeemables().first { it.id == "rd-lager-crate" }
        // The quantity on the copy is the amount the cart call adds.
        val added = runBlocking { repository.addComboToCart(crate.copy(quantity = 2)) }
        assertTrue(added.toString(), added is ApiResult.Success)

        // Read again from the repository, so the truck quantity comes from the cart on the backend
        // rather than from the local copy.
        val again = redeemables().first { it.id == "rd-lager-crate" }
        assertEquals(2, again.truckQuantity)
    }

    @Test
    fun `placing the order of a truck with a redeemable spends its points`() {
        val crate = redeemables().first { it.id == "rd-lager-crate" }
        runBlocking { repository.addComboToCart(crate.copy(quantity = 1)) }
        // The vendor's minimum order is met by the lager the truck also holds (the crate costs no money).
        val cartId = runBlocking {
            // Adds four of sku-lager-6 as a regular product. The call returns the cart id, and !!
            // fails the test if it returns null.
            app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
                AlgoSellingProduct("sku-lager-6", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
            )!!
        }
        // Picks the first Monday one to seven days ahead, so the delivery date is never today.
        // LocalDate.toString gives the ISO yyyy-MM-dd form.
        val monday = (1L..7L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == DayOfWeek.MONDAY }.toString()
        val cash = PaymentMethod(
            vendorPaymentMethod = "cash", paymentMethod = "CASH", description = "CASH", subDescription = "", paymentTerm = null,
            thumbnail = "", paymentProvider = "", metadata = PaymentMethodMetadata(PaymentMethodBees(false, false)),
            faq = null, selected = true, info = null, messages = null, settings = null
        )
        // CheckoutRequestMapper inside OrderRequestMapper turns the cart id, account, delivery
        // date and cash payment into the order request. The third input is left null.
        val request = OrderRequestMapper(CheckoutRequestMapper())
            .map(CheckoutRequestInput(OrderInfo(cartId = cartId, accountId = "acc-1", deliveryDate = monday), cash, null))

        val placed = runBlocking { app.koin.get<CheckoutRepository>().postOrder(request) }

        assertTrue(placed.toString(), placed is ApiResult.Success)
        val balance = runBlocking { (repository.getRewards() as ApiResult.Success).success.balance }
        // The seed balance is 1200, and the test expects 600 of it gone for the one crate ordered.
        assertEquals(1200 - 600, balance)
    }
}
