/*
 * Draws a seller's cart from the state and side effects of the CartComposeViewModel in the props,
 * and sends each user action back to it as an Intent. CartScreen runs the lifecycle: Setup on
 * entry and for each new cart or seller, pricing once the account is loaded, TrackInitialCart once
 * the order is priced, and Dismiss on leaving. It then shows one body: empty, priced, error or
 * loading. The priced body, CartSuccessContent, lists the lines, forgotten items, empties, summary
 * and remove-all, above the minimum order message and the checkout button. Its line, empties,
 * removal and checkout controls are disabled while pricing runs.
 */
package com.dranero.android.cart.ui.compose.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusComponent
import com.dranero.android.beesdsm.beescustomerdsm.components.apistatus.ApiStatusState
import com.dranero.android.cart.R
import com.dranero.android.cart.analytics.utils.ProductRemovalMethod
import com.dranero.android.cart.entity.Empties
import com.dranero.android.cart.entity.OrderInfo
import com.dranero.android.cart.ui.compose.components.CartTopNavigationCompose
import com.dranero.android.cart.ui.compose.components.TopNavigationBackgroundSliver
import com.dranero.android.cart.ui.compose.components.standardLoadingScreen.StandardLoadingScreen
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel.Intent
import com.dranero.android.cart.viewmodel.compose.CartComposeViewModel.SideEffect
import com.dranero.android.cartcheckout.commons.customviews.ItemLoading
import com.dranero.android.cartcheckout.commons.customviews.empties.EmptiesViewData
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import unnamed.CartEmptyScreenActions
import unnamed.CartScreenActions
import unnamed.CartScreenProps
import unnamed.DataState
import unnamed.ProductCommons
import unnamed.TopNavigationActionListener
import unnamed.TopNavigationSelectorData
import unnamed.data

/**
 * A seller's cart, priced by the cart service: its lines, empties, summary, removal of all lines and
 * checkout; empty once no line is left.
 */
@Composable
fun CartScreen(props: CartScreenProps, actions: CartScreenActions) {
    val viewModel = props.cartViewModel
    val state by viewModel.state.collectAsState()
    // Only the side effects set this flag, and only to true; for the rest of this composition the
    // empty screen then wins over every other state.
    var isEmpty by remember { mutableStateOf(false) }
    // Set by ShowMinimumOrderError and never cleared here; CartSuccessContent then shows the
    // minimum order message even if the configuration does not ask for it.
    var showMinimumOrderError by remember { mutableStateOf(false) }

    // The key never changes, so effects are collected by one coroutine that starts with the screen
    // and is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                is SideEffect.NavigateToCheckout ->
                    actions.cartNavigationListener.onCartClick(effect.cartId, effect.vendorId)
                is SideEffect.NavigateToAccount ->
                    actions.cartNavigationListener.onAccountNavigate(effect.accountNavigateEnum)
                is SideEffect.ShowMinimumOrderError -> showMinimumOrderError = true
                // The cart is set up again, as on opening; a cart that showed no lines is empty (its
                // pricing answers Refresh).
                is SideEffect.ShowCartError ->
                    if (viewModel.state.value.orderInfo is DataState.Success) {
                        // Reads the view model's current value rather than the collected state, so
                        // the check sees the latest orderInfo even between recompositions.
                        viewModel.intent(Intent.Setup(props.cartId, props.vendorId, props.sellerQuantity))
                    } else isEmpty = true
                is SideEffect.ShowEmptyCart -> isEmpty = true
            }
        }
    }
    // Setup is re-sent whenever cartId or vendorId changes; sellerQuantity is not a key, so a
    // change to it alone sends nothing.
    LaunchedEffect(props.cartId, props.vendorId) {
        viewModel.intent(Intent.Setup(props.cartId, props.vendorId, props.sellerQuantity))
    }
    // Leaving the screen closes the cart, as the tray's dismissal does: the cart's last lines are no longer
    // repriced on each change made elsewhere.
    DisposableEffect(viewModel) {
        onDispose { viewModel.intent(Intent.Dismiss) }
    }
    // Once set up (the account read), the cart is priced; the view model waits before it asks.
    val isSetUp = state.account is DataState.Success
    // Keyed on the boolean, so pricing is requested each time the account turns into Success from
    // another state, not on every recomposition.
    LaunchedEffect(isSetUp) {
        if (isSetUp) viewModel.updatePricingWithDelay(null)
    }
    val isPriced = state.orderInfo is DataState.Success
    // Fires each time orderInfo becomes Success after being in another state, for example after a
    // Retry moves it through loading back to Success.
    LaunchedEffect(isPriced) {
        if (isPriced) viewModel.intent(Intent.TrackInitialCart)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        CartTopNavigationCompose(
            selectorData = TopNavigationSelectorData(
                text = props.headerText,
                selectorIconText = state.account.data?.accountName.orEmpty(),
                hasSelector = (state.pocQuantity.data ?: 1) > 1,
                isEnabled = true
            ),
            actionsListener = TopNavigationActionListener(
                selectorContainerListener = actions.selectorContainerClickListener,
                backButtonContainerListener = BackButtonAction(props, actions)
            )
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(colorResource(id = R.color.brand_neutral_6))
        ) {
            val orderInfo = state.orderInfo
            // The sliver is drawn only while the order is not priced, which covers the loading,
            // error and empty bodies (the empty screen over an unpriced order).
            if (orderInfo !is DataState.Success) {
                TopNavigationBackgroundSliver(modifier = Modifier.align(Alignment.TopCenter))
            }
            when {
                // isEmpty is tested first, so a priced order is hidden once an empty-cart effect
                // has arrived.
                isEmpty -> CartEmptyScreen(CartEmptyScreenActions { actions.cartNavigationListener.onCloseCart() })
                orderInfo is DataState.Success -> CartSuccessContent(
                    order = orderInfo.data,
                    props = props,
                    actions = actions,
                    isPricing = state.runningPricingState.isRunning,
                    showMinimumOrderError = showMinimumOrderError
                )
                // Retry sends Intent.Retry and then asks for pricing again after the view model's
                // delay.
                orderInfo is DataState.Error -> ApiStatusComponent(
                    state = ApiStatusState.Error(orderInfo.throwable) {
                        viewModel.intent(Intent.Retry)
                        viewModel.updatePricingWithDelay(null)
                    }
                )
                else -> StandardLoadingScreen(stateApi = state.cartScreenLoadingState)
            }
        }
    }
}

/**
 * Lays out the priced order: a scrolling list of lines, forgotten items, empties, summary and
 * remove-all that takes the free height, then the minimum order message and checkout button fixed
 * below it. isPricing disables the line, empties, remove-all and checkout controls;
 * showMinimumOrderError forces the minimum order message to show.
 */
@Composable
private fun CartSuccessContent(
    order: OrderInfo,
    props: CartScreenProps,
    actions: CartScreenActions,
    isPricing: Boolean,
    showMinimumOrderError: Boolean
) {
    val viewModel = props.cartViewModel
    val padding = dimensionResource(id = R.dimen.cart_overview_padding)
    // Resolved here in composable scope because the onClick lambda below cannot call
    // stringResource; the same text is both the button label and the RemoveAllItems payload.
    val removeAllLabel = stringResource(id = R.string.cart_remove_all)
    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding)
        ) {
            // position is the line's index in order.products and goes to onProductClick; on a
            // quantity change the old quantity is saved before product.quantity is overwritten, so
            // UpdateQuantity carries both, e.g. old 3 and new 4 with TypeEditor.UP.
            itemsIndexed(order.products) { position, product ->
                CartProductItem(
                    product = product,
                    total = props.localeFormatter.format(product.total),
                    enabled = !isPricing,
                    onProductClick = {
                        actions.cartNavigationListener.onProductClick(product.productId, position, product.productType)
                    },
                    onQuantityChange = { quantity, typeEditor ->
                        val originalQuantity = product.quantity
                        product.quantity = quantity
                        viewModel.intent(Intent.UpdateQuantity(product, originalQuantity, typeEditor))
                    },
                    onRemove = { viewModel.intent(Intent.RemoveItem(product, ProductRemovalMethod.REMOVE_BUTTON)) }
                )
            }
            // The forgotten items under the lines: asked for once for the seller.
            item {
                // remember keyed on vendorId calls createContent once for each seller; the
                // returned content is still invoked on every recomposition of this item.
                val forgottenItems = remember(props.vendorId) {
                    props.forgottenItemsRecommendation.createContent(props.vendorId)
                }
                forgottenItems()
            }
            // The empties card appears only when the order has empties and their list holds at
            // least one item.
            order.empties?.takeIf { it.emptiesList.isNotEmpty() }?.let { empties ->
                item {
                    // The intent carries the new quantity plus a view copy of the item with its
                    // quantity before the change, e.g. newQuantity 2 with data quantity 3, and the
                    // item's index as previousPosition.
                    EmptiesCard(empties = empties, enabled = !isPricing) { position, emptiesItem, quantity ->
                        viewModel.intent(
                            Intent.SaveEmpties(
                                emptiesItemId = emptiesItem.id,
                                newQuantity = quantity,
                                requestCartCalculationForEmpties = empties.requestCartCalculationForEmpties,
                                data = EmptiesViewData.EmptyItemViewData(
                                    emptiesItem.id, emptiesItem.name, emptiesItem.minimumQuantity,
                                    emptiesItem.maximumQuantity, emptiesItem.quantity
                                ),
                                previousPosition = position
                            )
                        )
                    }
                }
            }
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
                    // Each summary item becomes one plain line, in the order the order's summary
                    // gives them.
                    order.summary.items.forEach { summaryItem ->
                        SummaryLine(text = summaryItem.text, value = summaryItem.value)
                    }
                    // The bold total line is added only when orderSummary is present; its total is
                    // formatted by the locale formatter.
                    order.orderSummary?.let { summary ->
                        SummaryLine(
                            text = stringResource(id = R.string.cart_summary_total),
                            value = props.localeFormatter.format(summary.total),
                            bold = true
                        )
                    }
                    if (order.summary.totalMessage.isNotEmpty()) {
                        Text(text = order.summary.totalMessage)
                    }
                }
            }
            item {
                TextButton(
                    modifier = Modifier.padding(horizontal = padding),
                    enabled = !isPricing,
                    onClick = { viewModel.intent(Intent.RemoveAllItems(removeAllLabel)) }
                ) {
                    Text(text = removeAllLabel)
                }
            }
        }
        // The message shows when either the error effect arrived or the configuration asks for it,
        // and never when the message is empty; e.g. showMinimumOrder false with no error effect
        // hides it.
        if ((showMinimumOrderError || order.configuration.showMinimumOrder) && order.minimumOrder.message.isNotEmpty()) {
            Text(modifier = Modifier.padding(horizontal = padding), text = order.minimumOrder.message)
        }
        // Checkout needs the order's proceedToCheckout and no pricing running; a tap sends
        // CheckoutClicked before ToCheckout.
        Button(
            modifier = Modifier.fillMaxWidth().padding(padding),
            enabled = order.proceedToCheckout && !isPricing,
            onClick = {
                viewModel.intent(Intent.CheckoutClicked)
                viewModel.intent(Intent.ToCheckout)
            }
        ) {
            Text(text = stringResource(id = R.string.cart_checkout))
        }
    }
}

/**
 * One line of the cart: the product (a tap opens it), its quantity (minus down to one), its total.
 */
@Composable
private fun CartProductItem(
    product: ProductCommons,
    total: String,
    enabled: Boolean,
    onProductClick: () -> Unit,
    onQuantityChange: (Int, TypeEditor) -> Unit,
    onRemove: () -> Unit
) {
    val padding = dimensionResource(id = R.dimen.cart_overview_padding)
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
        Column(modifier = Modifier.padding(padding)) {
            Text(
                text = product.title,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable(onClick = onProductClick)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Minus is disabled at quantity 1, so a line never drops to 0 here; removing
                    // it takes the remove button.
                    TextButton(
                        enabled = enabled && product.quantity > 1,
                        onClick = { onQuantityChange(product.quantity - 1, TypeEditor.DOWN) }
                    ) {
                        Text(text = stringResource(id = R.string.cart_quantity_down))
                    }
                    Text(text = product.quantity.toString())
                    // Plus has no upper bound in this code; it sends quantity + 1 with
                    // TypeEditor.UP.
                    TextButton(
                        enabled = enabled,
                        onClick = { onQuantityChange(product.quantity + 1, TypeEditor.UP) }
                    ) {
                        Text(text = stringResource(id = R.string.cart_quantity_up))
                    }
                }
                Text(text = total)
            }
            TextButton(enabled = enabled, onClick = onRemove) {
                Text(text = stringResource(id = R.string.cart_remove_item))
            }
        }
    }
}

/**
 * The empties (returnables) the order's products allow: each kind's units returned, within its
 * minimum and maximum.
 */
@Composable
private fun EmptiesCard(
    empties: Empties,
    enabled: Boolean,
    onQuantityChange: (position: Int, item: Empties.EmptiesItem, quantity: Int) -> Unit
) {
    val padding = dimensionResource(id = R.dimen.cart_overview_padding)
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = padding)) {
        Column(modifier = Modifier.padding(padding)) {
            Text(text = empties.title, fontWeight = FontWeight.Bold)
            Text(text = empties.subtitle)
            // position is the item's index in emptiesList and is passed back with the item so the
            // handler knows which row changed.
            empties.emptiesList.forEachIndexed { position, emptiesItem ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = emptiesItem.name)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Minus works only above the item's minimum, e.g. minimum 0 and quantity 1
                        // sends 0, after which minus is disabled.
                        TextButton(
                            enabled = enabled && emptiesItem.quantity > emptiesItem.minimumQuantity,
                            onClick = { onQuantityChange(position, emptiesItem, emptiesItem.quantity - 1) }
                        ) {
                            Text(text = stringResource(id = R.string.cart_quantity_down))
                        }
                        Text(text = emptiesItem.quantity.toString())
                        // Plus works only below the maximum, e.g. maximum 3 and quantity 3 leaves
                        // plus disabled.
                        TextButton(
                            enabled = enabled && emptiesItem.quantity < emptiesItem.maximumQuantity,
                            onClick = { onQuantityChange(position, emptiesItem, emptiesItem.quantity + 1) }
                        ) {
                            Text(text = stringResource(id = R.string.cart_quantity_up))
                        }
                    }
                }
            }
            empties.summary?.let { SummaryLine(text = it.text, value = it.value) }
        }
    }
}

/**
 * Draws a label and value at opposite ends of one row; bold applies to both, and null weight
 * leaves the text style's default.
 */
@Composable
private fun SummaryLine(text: String, value: String, bold: Boolean = false) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = text, fontWeight = if (bold) FontWeight.Bold else null)
        Text(text = value, fontWeight = if (bold) FontWeight.Bold else null)
    }
}

/**
 * The seller's cart has no lines left; the button leaves the cart.
 */
@Composable
fun CartEmptyScreen(actions: CartEmptyScreenActions) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.cart_overview_padding)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(id = R.string.cart_overview_empty_title), fontWeight = FontWeight.Bold)
        Text(text = stringResource(id = R.string.cart_overview_empty_description))
        // The add-products button is drawn only when a continue action is given; with null the
        // screen shows just the two texts.
        actions.onContinueButtonClick?.let { onContinue ->
            Button(onClick = onContinue) {
                Text(text = stringResource(id = R.string.addProducts))
            }
        }
    }
}
