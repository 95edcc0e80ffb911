/*
 * Drives a home-screen carousel of new products: it loads the products for the category id from
 * the browse flags, turns them into cell props, and shows them through a single list state. Two
 * quantity maps keyed by product id are shared by every path: the quantity the user picked, and
 * the quantity last known to be in the cart, which a cart-items collector started in init keeps
 * refreshing. User actions arrive through onEvent. A picked quantity is stepped, validated and
 * drawn into the matching cell, and a later cart update either removes the item or inserts or
 * updates it. Each cart change or interaction also sends a Segment analytics event.
 */
package com.dranero.android.beeshome.features.newproductscarousel.presentation.viewmodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beeshome.segment.executor.SegmentExecutor
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.mapper.product.ProductCellMapperCompose
import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import com.dranero.android.browsecommons.model.ProductDetailsParameters
import com.dranero.android.browsecommons.segment.model.EditMethod
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsecommons.usecases.PartnerStoreUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.segment.generated.CardViewed
import com.segment.generated.ProductAdded
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.QuantityInteraction
import com.segment.generated.ShowMoreButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BrowseFlags
import unnamed.ButtonInfo
import unnamed.CartDeal
import unnamed.CartRepositoryProxy
import unnamed.DealsCartRepository
import unnamed.CategoryNavigator
import unnamed.InsertOrUpdateCart
import unnamed.ItemEditTrackingData
import unnamed.NewProductsUseCase
import unnamed.PaginationArgs
import unnamed.PalletRepository
import unnamed.ProductCellAction
import unnamed.ProductListState
import unnamed.ItemEditQuantityValues
import unnamed.StepQuantityAdjuster
import unnamed.StepQuantityDecrementer
import unnamed.StockInfoUseCase
import unnamed.ValidateQuantityUseCase

class NewProductsCarouselViewModel(
    private val newProductsUseCase: NewProductsUseCase,
    private val cartFlow: DealsCartRepository,
    private val insertOrUpdateCartUseCase: InsertOrUpdateCart,
    private val removeFromCartUseCase: CartRepositoryProxy,
    private val accountUseCase: AccountUseCase,
    private val increaseQuantityUseCase: StepQuantityAdjuster,
    private val decreaseQuantityUseCase: StepQuantityDecrementer,
    private val validateQuantityUseCase: ValidateQuantityUseCase,
    private val getStockInfoUseCase: StockInfoUseCase,
    private val productMapper: ProductCellMapperCompose,
    private val partnerStoreUseCase: PartnerStoreUseCase,
    private val palletsRepository: PalletRepository,
    private val browseListener: CategoryNavigator,
    private val browseFlags: BrowseFlags,
    private val segmentExecutor: SegmentExecutor
) : ViewModel() {

    /**
     * Starts as Loading and is set to Success or Empty only by search, or to Success by a quantity
     * or cart refresh once products exist.
     */
    private val mutableViewState =
        MutableStateFlow<ProductListState>(ProductListState.Loading)
    val viewState: StateFlow<ProductListState> = mutableViewState.asStateFlow()

    /**
     * Reset to zero whenever search or the cart collector finds a list whose ids differ from the
     * current one.
     */
    private val mutableProgress = MutableStateFlow(0.dp)
    val progress: StateFlow<Dp> = mutableProgress.asStateFlow()

    /**
     * Kept so that launchFlow can cancel an earlier collector before starting a new one, leaving
     * at most one collector from this method running.
     */
    private var launchedJob: Job? = null
    /**
     * Passed to the mapper both as the price-info flag and as isOldBRFPoc; it stays false until
     * the partner store code has been read in init.
     */
    private var canShowMore: Boolean = false
    /**
     * The cells currently shown; both the quantity and cart paths rebuild it only when it is
     * non-empty, so before the first successful search they just update the maps.
     */
    private var products: List<ProductCellProps<Item>> = emptyList()
    /**
     * Quantities the user has picked but not necessarily sent to the cart; search reseeds this map
     * from a copy of the cart quantities.
     */
    private var selectedQuantities: HashMap<String, Int> = hashMapOf()
    /**
     * Last known cart quantity per product id, replaced whole on each cart emission and written
     * ahead of time by handleCartQuantity.
     */
    private var cartQuantities: HashMap<String, Int> = hashMapOf()

    init {
        // launchFlow only launches its own job and returns at once, so the partner store lookup
        // runs while the cart collector is already active.
        viewModelScope.launch {
            launchFlow()
            // Price per unit is shown for the BRF partner store or when the flag is on
            val partnerStore = partnerStoreUseCase.getPartnerStoreCode()
            canShowMore = partnerStore.startsWith("BRF") || browseFlags.pricePerUnitEnabled
        }
    }

    suspend fun addOrUpdateToCart(props: ProductCellProps<Item>, newQuantity: Int, oldQuantity: Int, position: Int) {
        // The product id serves as cart id, general id and unique id, and a missing item type or
        // name becomes an empty string.
        insertOrUpdateCartUseCase.insertOrUpdate(
            cartId = props.id,
            item = Deals(
                generalId = props.id,
                uniqueId = props.id,
                type = props.item.itemType ?: "",
                title = props.item.itemName ?: ""
            ),
            quantity = newQuantity,
            paginationArgs = PaginationArgs(position, 0, 0),
        )
        // A previous cart quantity of zero means the item is new to the cart, so it is reported as
        // ProductAdded; any other value is reported as a quantity edit.
        if (oldQuantity == 0) {
            trackProductAdded(
                productProps = props,
                currentQuantity = oldQuantity,
                quantityToAdd = newQuantity,
                selectedPosition = position
            )
        } else {
            trackProductQuantityEdited(
                productProps = props,
                currentQuantity = oldQuantity,
                quantityToAdd = newQuantity,
                selectedPosition = position
            )
        }
    }

    /**
     * PLUS and MINUS step the given quantity with the step use cases, while a null or other method
     * keeps the typed value. The result is then validated against stock info, and only the first
     * component of the validation result is kept.
     */
    suspend fun changeSelectedQuantity(productProps: ProductCellProps<Item>, quantity: Int, stepQuantityStatus: EditMethod?) {
        val newQuantity = when (stepQuantityStatus) {
            EditMethod.PLUS -> increaseQuantityUseCase.addStepQuantity(quantity)
            EditMethod.MINUS -> decreaseQuantityUseCase.decrementByStep(quantity)
            else -> quantity
        }
        val (quantityValidated) = validateQuantityUseCase.validate(
            newQuantity,
            null,
            0,
            getStockInfoUseCase(productProps.item.solutionType, productProps.item)
        )

        // The validated value is stored even if no cells are shown yet, so a later cart update or
        // handleCartQuantity can still use it.
        selectedQuantities[productProps.id] = quantityValidated
        if (products.isNotEmpty()) {
            products = products.map { product ->
                if (product.id == productProps.id) {
                    // Only the cell with the same id is rebuilt, and the others are reused as they
                    // are.
                    product.updateProps(quantityValidated)
                } else {
                    product
                }
            }
            mutableViewState.update { ProductListState.Success(products) }
        }
        // The event gets the incoming quantity as the old value and the stepped value before
        // validation as the new one.
        trackQuantityInteraction(quantity, newQuantity, stepQuantityStatus)
    }

    /**
     * Moves the picked quantity to the cart. A picked quantity of 0, including a product that was
     * never picked, removes the item; any other value inserts or updates it. For example, picked 3
     * with 1 in the cart calls addOrUpdateToCart(props, 3, 1, position), which reports a quantity
     * edit.
     */
    fun handleCartQuantity(productProps: ProductCellProps<Item>, position: Int) {
        viewModelScope.launch {

            val productId = productProps.id
            val selectedQuantity = selectedQuantities.getOrDefault(productId, 0)
            val quantityInCart = cartQuantities.getOrDefault(productId, 0)
            // The cart map gets the new value before the cart call returns, and the next cart
            // emission overwrites it with whatever the repository reports.
            cartQuantities[productId] = selectedQuantity

            if (selectedQuantity == 0) {
                removeFromCart(productProps, quantityInCart, position)
            } else {
                addOrUpdateToCart(productProps, selectedQuantity, quantityInCart, position)
            }
        }
    }

    /**
     * Compares only size and ids in order, not quantities or prices. For example, ids [a, b]
     * against [a, c] give true, and the same ids with other quantities give false.
     */
    fun hasProductsChanged(newList: List<ProductCellProps<Item>>, oldList: List<ProductCellProps<Item>>): Boolean {
        return newList.size != oldList.size || newList.indices.any { newList[it].id != oldList[it].id }
    }

    private fun launchFlow() {
        launchedJob?.cancel()
        launchedJob = viewModelScope.launch {
            // Each emission replaces the cart map before the cells are rebuilt, so updateProps
            // reads the new cart quantities.
            cartFlow.getCartItems().collect { cartItemsList ->
                cartQuantities = cartItemsList.mapCartItems()

                if (products.isNotEmpty()) {
                    val updatedProducts = products.map {
                        // The cells are rebuilt from the picked quantities, so a picked value that
                        // differs from the cart is still shown.
                        it.updateProps(selectedQuantities.getOrDefault(it.id, 0))
                    }
                    val hasChanged = hasProductsChanged(updatedProducts, products)

                    if (hasChanged) {
                        setProgress(0.dp)
                    }

                    products = updatedProducts
                    mutableViewState.update {
                        ProductListState.Success(products)
                    }
                }
            }
        }
    }

    /**
     * The position is reported one-based, so the first card (index 0) is sent as position 1, while
     * the cart events send the position they get unchanged.
     */
    suspend fun trackCardViewed(item: ProductCellProps<Item>, index: Int) {
        val trackingData = ItemEditTrackingData(
            item = item.item,
            trackingInfo = TrackingInfo(screenName = VIEW_NAME, referrer = VIEW_NAME, position = index + 1),
            moduleName = "MORE_TO_EXPLORE"
        )
        segmentExecutor.executeEvent(CardViewed.Builder::class.java, trackingData)
    }

    suspend fun trackProductAdded(productProps: ProductCellProps<Item>, currentQuantity: Int, quantityToAdd: Int, selectedPosition: Int) {
        val trackingData = ItemEditTrackingData(
            item = productProps.item,
            trackingInfo = TrackingInfo(screenName = VIEW_NAME, referrer = VIEW_NAME, position = selectedPosition),
            moduleName = "MORE_TO_EXPLORE",
            quantityValues = ItemEditQuantityValues(
                newQuantity = quantityToAdd,
                oldQuantity = currentQuantity,
                inventoryCount = productProps.item.inventoryCount
            ),
            isAddMethod = true
        )
        segmentExecutor.executeEvent(ProductAdded.Builder::class.java, trackingData)
    }

    suspend fun trackProductQuantityEdited(productProps: ProductCellProps<Item>, currentQuantity: Int, quantityToAdd: Int, selectedPosition: Int) {
        val trackingData = ItemEditTrackingData(
            item = productProps.item,
            trackingInfo = TrackingInfo(screenName = VIEW_NAME, referrer = VIEW_NAME, position = selectedPosition),
            moduleName = "MORE_TO_EXPLORE",
            quantityValues = ItemEditQuantityValues(
                newQuantity = quantityToAdd,
                oldQuantity = currentQuantity,
                inventoryCount = productProps.item.inventoryCount
            ),
        )
        segmentExecutor.executeEvent(ProductQuantityEdited.Builder::class.java, trackingData)
    }

    suspend fun trackQuantityInteraction(currentQuantity: Int, quantityToAdd: Int, stepQuantityStatus: EditMethod?) {
        // No item or module name is attached here, only the two quantities and the edit method.
        val trackingData = ItemEditTrackingData(
            trackingInfo = TrackingInfo(screenName = VIEW_NAME, referrer = VIEW_NAME),
            quantityValues = ItemEditQuantityValues(
                newQuantity = quantityToAdd,
                oldQuantity = currentQuantity,
            ),
            editMethod = stepQuantityStatus
        )
        segmentExecutor.executeEvent(QuantityInteraction.Builder::class.java, trackingData)
    }

    suspend fun trackShowMoreButton() {
        // Only the referrer is set on the tracking info, and the button label and name are fixed
        // strings.
        val trackingData = ItemEditTrackingData(
            trackingInfo = TrackingInfo(referrer = VIEW_NAME),
            buttonInfo = ButtonInfo(
                label = "Show All",
                name = "New Products"
            ),
            moduleName = "MORE_TO_EXPLORE"
        )
        segmentExecutor.executeEvent(ShowMoreButton.Builder::class.java, trackingData)
    }

    /**
     * Every action is handled in its own coroutine on viewModelScope, so two quick actions can run
     * their suspending work side by side.
     */
    fun onEvent(event: ProductCellAction) {
        viewModelScope.launch {
            when (event) {
                ProductCellAction.Cleared -> {
                    trackShowMoreButton()
                    // Nothing is opened when the flags hold no new-products category id, but the
                    // button event has already been sent.
                    browseFlags.newProductsCategoryId?.let {
                        browseListener.openCategory(
                            categoryId = it,
                            categoryName = ""
                        )
                    }
                }

                ProductCellAction.Dismissed -> {
                    // Within this class, this is the only place that calls search and loads the
                    // product list.
                    search()
                }

                is ProductCellAction.CardSelected -> {
                    trackCardViewed(event.props, event.position)
                }

                is ProductCellAction.UpdateCartQuantity -> {
                    handleCartQuantity(event.props, event.position)
                }

                is ProductCellAction.ChangeSelectedQuantity -> {
                    changeSelectedQuantity(event.props, event.selectedQuantity, event.method)
                }

                is ProductCellAction.ShowProduct -> {
                    val productDetailsParameters = ProductDetailsParameters(
                        itemId = event.props.id,
                        trackingInfo = TrackingInfo(),
                        isRegular = event.props.item.agingGroup == "REGULAR"
                    )
                    browseListener.openProductDetails(productDetailsParameters)
                }

                else -> {}
            }
        }
    }

    fun setProgress(newValue: Dp) {
        mutableProgress.update { newValue }
    }

    /**
     * Rebuilds one cell for a given picked quantity, using the cart map for the in-cart quantity.
     * Pallet chip cues and quantity props are computed one after the other, while discount cues
     * and price info run at the same time inside coroutineScope. The copy is made only after both
     * have finished, and the id and item stay as they are.
     */
    private suspend fun ProductCellProps<Item>.updateProps(selectedQuantity: Int): ProductCellProps<Item> {
        val quantityInCart = cartQuantities.getOrDefault(id, 0)
        // The pallet-enabled state is read as the flow's current value, so a change to it takes
        // effect only when cells are rebuilt.
        val chipProps = productMapper.getPalletChipCues(selectedQuantity, item.palletQuantity, quantityInCart, palletsRepository.palletEnabledFlow().value)
        val quantityProps = productMapper.getQuantityProps(item, selectedQuantity, quantityInCart)
        return coroutineScope {
            val discountCuesProps = async {
                productMapper.getDiscountCues(item, selectedQuantity, palletsRepository.palletEnabledFlow().value)
            }
            val priceInfo = async {
                productMapper.getPriceInfo(item, selectedQuantity, canShowMore)
            }
            copy(
                palletInfo = chipProps,
                quantityProps = quantityProps,
                discountCues = discountCuesProps.await(),
                priceInfo = priceInfo.await()
            )
        }
    }

    /**
     * If the cart holds two entries with the same id, associate keeps the last one.
     */
    private fun List<CartDeal>.mapCartItems(): HashMap<String, Int> = HashMap(associate { it.id to it.quantity })

    private suspend fun removeFromCart(product: ProductCellProps<Item>, quantityInCart: Int, position: Int) {
        // The cart call comes first, and the ProductRemoved event then carries only the old cart
        // quantity.
        removeFromCartUseCase.fetchCartValue(product.id, product.item.itemType ?: "")
        val trackingData = ItemEditTrackingData(
            item = product.item,
            trackingInfo = TrackingInfo(screenName = VIEW_NAME, referrer = VIEW_NAME, position = position),
            moduleName = "MORE_TO_EXPLORE",
            quantityValues = ItemEditQuantityValues(
                oldQuantity = quantityInCart,
            ),
            isRemoveMethod = true
        )
        segmentExecutor.executeEvent(ProductRemoved.Builder::class.java, trackingData)
    }

    suspend fun search() {
        // Takes one snapshot of the cart instead of collecting, and a null emission counts as an
        // empty cart. Picked quantities are then reset to a copy of the cart, so earlier picks
        // that were never added to the cart are dropped.
        val cartItemsList = cartFlow.getCartItems().firstOrNull()
        cartQuantities = (cartItemsList ?: emptyList()).mapCartItems()
        selectedQuantities = HashMap(cartQuantities)
        // Without a category id the method stops here with the quantity maps refreshed, and the
        // view state keeps its current value.
        val newProductCategoryId = browseFlags.newProductsCategoryId ?: return

        // Any exception from the use case or the mapping is caught here and later shown as the
        // Empty state.
        val result = runCatching {
            newProductsUseCase(
                sortBy = ShopexSortBy.DEFAULT,
                filters = ShopexFilters(),
                categoryId = newProductCategoryId,
                accountId = accountUseCase.getAccountId()
            ).firstOrNull()?.map {
                // Each result element is cast to Item, and an element of another type throws
                // inside runCatching, which also leads to Empty.
                val item = it as Item
                val productCellMapperComposeParameters = ProductCellMapperComposeParameters(
                    product = item,
                    cartQuantity = cartQuantities.getOrDefault(item.id, 0),
                    pallet = palletsRepository.palletEnabledFlow().value,
                    selectedQuantity = selectedQuantities.getOrDefault(item.id, 0),
                    isOldBRFPoc = canShowMore,
                )
                productMapper.toComposeProps(productCellMapperComposeParameters)
            }
        }

        if (result.isSuccess) {
            // A null first emission leaves the view state as it was, while an empty list shows
            // Empty.
            val newProducts = result.getOrNull() ?: return
            if (newProducts.isNotEmpty()) {
                val hasChanged = hasProductsChanged(newProducts, products)

                if (hasChanged) {
                    setProgress(0.dp)
                }

                products = newProducts
                mutableViewState.update {
                    ProductListState.Success(products)
                }
            } else {
                mutableViewState.update {
                    ProductListState.Empty
                }
            }
        }

        if (result.isFailure) {
            mutableViewState.update { ProductListState.Empty }
            return
        }
    }

    private companion object {
        private const val VIEW_NAME = "Homepage"
    }
}
