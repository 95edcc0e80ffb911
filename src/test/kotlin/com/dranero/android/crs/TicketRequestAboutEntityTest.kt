/*
 * Uses the V2 category and field repositories, both built over the same V2 API from the service
 * locator, to walk a request about an order or an asset. getCategories takes a flow type, a
 * content type, the entity's id and the POC id. In each test shopFor runs before
 * PocIdProvider.get(), so the id is read once the current account is set. The field lookup then
 * takes the flow type, the order id, and the category and sub-category that the first result
 * offers.
 */
package com.dranero.android.crs

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsCategoryNetworkDataSourceV2
import com.dranero.android.crs.data.datasource.dynamicforms.DynamicFormsFieldNetworkDataSourceV2
import com.dranero.android.crs.model.dynamicforms.CategoryType
import com.dranero.android.crs.model.dynamicforms.OrderStatus
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsCategoryRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsFieldRepositoryV2
import com.dranero.android.tapwiser.AppStartRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.OrderPreview
import unnamed.PocIdProvider
import unnamed.ServiceLocator

/**
 * New request about one of the account's orders or assets (the content-type form service): the
 * category of that kind with its sub-categories and, for an order, the order's preview, then a
 * sub-category's form; from the backend stand-in on loopback through the app's service factory.
 */
@RunWith(RobolectricTestRunner::class)
class TicketRequestAboutEntityTest {

    @get:Rule
    val app = AppStartRule()

    private fun shopFor(accountId: String) = runBlocking {
        GlobalContext.get().get<UserDatabaseProvider>().addUser(User(userID = "user-1", currentAccount = Account(accountId = accountId)))
    }

    /**
     * Both repositories are lazy so that they are built only after the rule has started the app.
     */
    private val categories by lazy {
        DynamicFormsCategoryRepositoryV2(DynamicFormsCategoryNetworkDataSourceV2(ServiceLocator.dynamicFormsApiV2()))
    }
    private val fields by lazy {
        DynamicFormsFieldRepositoryV2(DynamicFormsFieldNetworkDataSourceV2(ServiceLocator.dynamicFormsApiV2()))
    }

    @Test
    fun aRequestAboutAnOrderThenItsForm() = runBlocking {
        shopFor("acc-1")
        // ORDER with ORDER_DETAILS and order HIS-000001 gives a single ORDER category with id 1,
        // two sub-categories and the order's preview.
        val result = categories.getCategories("ORDER", "ORDER_DETAILS", "HIS-000001", PocIdProvider.get())

        assertEquals(result.message, StatusResource.SUCCESS, result.statusResource)
        val flow = result.payload!!
        assertEquals(listOf(1L), flow.categories.map { it.id })
        assertEquals(CategoryType.ORDER, flow.categories[0].categoryType)
        assertEquals(listOf("Missing items", "Damaged products"), flow.subCategories.map { it.label })
        // The preview is compared by equality and matches what the order list gives for
        // HIS-000001.
        assertEquals(OrderPreview("HIS-000001", OrderStatus.DELIVERED, "vendor-1", "2026-11-05"), flow.orderPreview)

        // The order id goes along with category 1 and sub-category 11, taken from the result
        // above.
        val form = fields.getFields("ORDER", "HIS-000001", 1L, 11L)
        assertEquals(form.message, StatusResource.SUCCESS, form.statusResource)
        assertEquals(listOf("Which products are missing?", "What should we do?", "Photos"), form.payload!!.map { it.title })
        // The second field's options carry the values deliver and refund, the same values the
        // entity flow's child-field lookup takes.
        assertEquals(listOf("deliver", "refund"), form.payload!![1].options!!.map { it.value })
        // The third field, Photos, allows at most three files.
        assertEquals(3, form.payload!![2].metadata?.fileMaxLimit)
    }

    @Test
    fun aRequestAboutAnAssetHasNoOrder() = runBlocking {
        shopFor("acc-1")
        // ASSET with ASSET_LIST and asset as-201; single() fails the test if there are zero
        // categories or several.
        val result = categories.getCategories("ASSET", "ASSET_LIST", "as-201", PocIdProvider.get())

        assertEquals(result.message, StatusResource.SUCCESS, result.statusResource)
        assertEquals(CategoryType.ASSET, result.payload!!.categories.single().categoryType)
        assertEquals(listOf("Cooler not cooling"), result.payload!!.subCategories.map { it.label })
        // A request about an asset has no order preview.
        assertNull(result.payload!!.orderPreview)
    }

    @Test
    fun anUnknownOrderIsNotFound() = runBlocking {
        shopFor("acc-1")
        // An order id the account does not have is refused with ERROR rather than answered with an
        // empty flow.
        val result = categories.getCategories("ORDER", "ORDER_DETAILS", "HIS-999999", PocIdProvider.get())

        assertEquals(StatusResource.ERROR, result.statusResource)
        // The message begins with the HTTP status, 404.
        assertTrue(result.message, result.message!!.startsWith("404"))
    }
}
