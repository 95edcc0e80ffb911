/*
 * Exercises the shopping-list repository, mapper and view models on the shopping-list and config
 * modules, with the backend on loopback and the PROD environment. Before each test a user whose
 * current account is acc-1 is stored. Products go onto the list through updateShoppingListElement,
 * and the view models are driven by their calls or events. awaitMain runs the main looper until a
 * view model's state flag turns true, and the cart's side is read back from
 * CartAlgoSellingService.
 */
package com.dranero.android.shoppinglist

import android.app.Application
import android.os.Looper
import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService
import com.dranero.android.beesdatasource.datasource.cart.model.AlgoSellingProduct
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.SdkKoinRule
import com.dranero.android.shoppinglist.data.di.ShoppingListDataDI
import com.dranero.android.shoppinglist.data.dto.product.ProductListDTO
import com.dranero.android.shoppinglist.data.mappers.ProductListMapper
import com.dranero.android.shoppinglist.data.repository.ShoppingListRepository
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.AddToShoppingListViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListEditViewModel
import com.dranero.android.shoppinglist.ui.presentation.viewmodels.ShoppingListProductViewModel
import com.dranero.android.shoppinglist.ui.di.ShoppingListDI
import unnamed.ProductListAction
import com.dranero.android.tapwiser.di.FirebaseConfigProviderDI
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The shopping list of the current account's store, kept by the backend stand-in: its data module
 * (which brings the data layer's modules) with the environment the app stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListTest {

    @get:Rule
    val app = SdkKoinRule(ShoppingListDI.modules + FirebaseConfigProviderDI.module, withBackend = true, environment = "PROD")

    /**
     * A getter, so each use looks the repository up again in the rule's current Koin graph.
     */
    private val repository get() = app.koin.get<ShoppingListRepository>()

    @Before
    fun signedInWithAnAccount() = runBlocking {
        app.segmentReady()
        app.koin.get<UserDatabaseProvider>().addUser(
            User(userID = "user-1", currentMultiContractAccount = MultiContractAccount("acc-1", "20-111", "Corner shop"))
        )
    }

    @Test
    fun `products added to the store's list are read back in order, with what the cart holds`() = runBlocking {
        // Each update returns a flow, and first() waits for its result, so the products land in
        // this order.
        repository.updateShoppingListElement("sku-lager-6", "ITEM").first()
        repository.updateShoppingListElement("sku-cola-12", "ITEM").first()
        // Cola is in the cart with 4 and lager is not. The read list therefore marks cola as added
        // with quantity 4, and gives lager false with quantity 1.
        app.koin.get<CartAlgoSellingService>().insertOrUpdateAlgoSellingProducts(
            AlgoSellingProduct("sku-cola-12", 4, CartAlgoSellingService.AlgoSellingType.REGULAR, null)
        )

        val list = repository.getShoppingListProducts().first().list

        assertEquals(listOf("sku-lager-6", "sku-cola-12"), list.map { it.platformId })
        assertEquals("Lager 6-pack", list[0].name)
        assertEquals(7.5, list[0].price?.price)
        assertEquals(listOf(false, true), list.map { it.addedToCart })
        assertEquals(listOf(1, 4), list.map { it.currentQuantity })
    }

    @Test
    fun `the edited list keeps what was not selected for removal`() {
        runBlocking {
            listOf("sku-lager-6", "sku-ipa-6", "sku-water-24").forEach { repository.updateShoppingListElement(it, "ITEM").first() }
        }
        val viewModel = ShoppingListEditViewModel(repository, app.koin.get())
        viewModel.getProductList()
        awaitMain { viewModel.editState.value.dataLoaded }

        // Index 1 marks sku-ipa-6, the middle product, for removal; the other two remain after
        // saving.
        viewModel.setProductSelected(1, true)
        viewModel.performListEditing()
        awaitMain { viewModel.editState.value.didEditListUpdate }

        val saved = runBlocking { repository.getShoppingListProducts().first().list }
        assertEquals(listOf("sku-lager-6", "sku-water-24"), saved.map { it.platformId })
    }

    @Test
    fun `a product dragged onto another's place swaps with it in the saved list`() {
        runBlocking {
            listOf("sku-lager-6", "sku-ipa-6", "sku-water-24").forEach { repository.updateShoppingListElement(it, "ITEM").first() }
        }
        val viewModel = ShoppingListEditViewModel(repository, app.koin.get())
        viewModel.getProductList()
        awaitMain { viewModel.editState.value.dataLoaded }

        // Moving index 0 onto index 2 swaps the ends: lager and water trade places while ipa stays
        // in the middle.
        viewModel.moveProduct(0, 2)
        viewModel.performListEditing()
        awaitMain { viewModel.editState.value.didEditListUpdate }

        val saved = runBlocking { repository.getShoppingListProducts().first().list }
        assertEquals(listOf("sku-water-24", "sku-ipa-6", "sku-lager-6"), saved.map { it.platformId })
    }

    @Test
    fun `a product added from its page is then found in the list`() {
        val viewModel = AddToShoppingListViewModel(repository, app.koin.get())

        viewModel.addProductToShoppingList("sku-ipa-6")
        // The add's flag is awaited before the check, so the check reads a list that already holds
        // the product.
        awaitMain { viewModel.uiState.value.wasAdded }
        viewModel.checkIfProductIsAddedToShoppingList("sku-ipa-6")

        awaitMain { viewModel.uiState.value.isAdded }
    }

    @Test
    fun `a product that lacks its name is left out of the list read`() {
        // sku-a has no name, so the mapper drops it; sku-b has a name and a container.
        val dto = Gson().fromJson(
            """{"products": [{"platformId": "sku-a", "type": "ITEM"},
                {"platformId": "sku-b", "type": "ITEM", "name": "Cola", "container": {"name": "can", "size": 330.0, "unitOfMeasurement": "ml"}}]}""",
            ProductListDTO::class.java
        )

        val list = app.koin.get<ProductListMapper>().toDomain(dto).list

        assertEquals(listOf("sku-b"), list.map { it.platformId })
        // The container's name, size and unit are joined with spaces, and the size 330.0 is
        // written as 330.
        assertEquals("can 330 ml", list.single().container?.fullContainerDescription)
    }

    @Test
    fun `the opened list is added to the cart all at once`() {
        runBlocking {
            repository.updateShoppingListElement("sku-lager-6", "ITEM").first()
            repository.updateShoppingListElement("sku-cola-12", "ITEM").first()
        }
        // This view model comes from the Koin graph with its dependencies, unlike the edit view
        // model built by hand above.
        val viewModel = app.koin.get<ShoppingListProductViewModel>()

        viewModel.getProductList()
        awaitMain { viewModel.uiState.value.isSuccess }
        val products = viewModel.uiState.value.products
        assertEquals(listOf("sku-lager-6", "sku-cola-12"), products?.map { it.platformId })
        viewModel.onEvent(ProductListAction.OnAddAllProducts(products))

        val cart = app.koin.get<CartAlgoSellingService>()
        // Adding all products at once puts each of them in the cart at quantity 1.
        awaitMain { runBlocking { cart.fetchAlgoSellingProducts().first() }.size == 2 }
        assertEquals(
            mapOf("sku-lager-6" to 1, "sku-cola-12" to 1),
            runBlocking { cart.fetchAlgoSellingProducts().first() }.associate { it.id to it.quantity }
        )
        // The product objects read from the state now report addedToCart, so the event updates
        // them in place.
        assertEquals(listOf(true, true), products?.map { it.addedToCart })
    }

    @Test
    fun `an empty list shows the empty state, and a product set to zero leaves the cart`() {
        val viewModel = app.koin.get<ShoppingListProductViewModel>()
        viewModel.getProductList()
        // With no products on the list, the read settles in the empty state rather than in
        // success.
        awaitMain { viewModel.uiState.value.isEmpty }

        runBlocking { repository.updateShoppingListElement("sku-ipa-6", "ITEM").first() }
        // OnRetry reads the list again, which now holds the one product added since.
        viewModel.onEvent(ProductListAction.OnRetry)
        awaitMain { viewModel.uiState.value.isSuccess }
        val product = viewModel.uiState.value.products!!.single()
        val cart = app.koin.get<CartAlgoSellingService>()
        viewModel.onEvent(ProductListAction.OnAddProduct(product))
        awaitMain { product.addedToCart }
        assertEquals(listOf("sku-ipa-6"), runBlocking { cart.fetchAlgoSellingProducts().first() }.map { it.id })

        // Setting the quantity to zero and adding again takes the product out of the cart, and its
        // cartQuantity falls to 0.
        product.currentQuantity = 0
        viewModel.onEvent(ProductListAction.OnAddProduct(product))
        awaitMain { !product.addedToCart }
        assertEquals(emptyList<String>(), runBlocking { cart.fetchAlgoSellingProducts().first() }.map { it.id })
        assertEquals(0, product.cartQuantity)
    }

    private fun awaitMain(done: () -> Boolean) {
        // Up to 250 rounds of running the main looper, with 20 ms sleeps between them for
        // background work such as the backend's replies, about five seconds of sleep in all.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // A last check after the rounds run out, so a condition that is never met fails the test
        // here.
        assertTrue(done())
    }
}
