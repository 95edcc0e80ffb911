/*
 * Draws the shopping list screen in a Scaffold and picks its body from viewState: an empty state,
 * a loading skeleton or the product list. The header appears as the top bar only when the list is
 * empty, and the add-all button floats at the bottom centre only when products exist. Two flags
 * are remembered once for the screen and handed to the per-product cells; the button reads one and
 * toggles the other. Entering the product branch sends a one-time OnDismiss event.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonVariant
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.ButtonWidth
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.Parameters
import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.beesdsm.components.hexadsm.button.compose.Button
import com.dranero.android.shoppinglist.ui.presentation.components.emptystate.EmptyState
import com.dranero.android.shoppinglist.ui.presentation.components.quantityinfo.QuantityInfo
import kotlinx.coroutines.launch
import unnamed.EmptyStateProps
import unnamed.ProductListAction
import unnamed.ShoppingListProductsState
import unnamed.ShoppingListHeaderData
import unnamed.ShoppingListScreenActions
import unnamed.ShoppingListScreenEvents

/**
 * Shows headerText through QuantityInfo, centred across the full width; the Column's spacing and
 * the inner padding both use the bz_space_4 dimension.
 */
@Composable
internal fun ShoppingListHeader(
    modifier: Modifier = Modifier,
    headerText: String,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.bz_space_4)
        )
    ) {
        QuantityInfo(
            modifier = Modifier
                .testTag("shoppingListQuantityInfo")
                .padding(dimensionResource(R.dimen.bz_space_4)),
            quantityInfoText = headerText
        )
    }
}

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ShoppingListScreenContent(
    modifier: Modifier,
    actions: ShoppingListScreenActions,
    props: ShoppingListHeaderData,
    viewState: ShoppingListProductsState,
    onScreenEvents: ShoppingListScreenEvents
) {
    val scope = rememberCoroutineScope()
    // Starts false, so the add-all button is disabled at first; it changes only through code given
    // this state, which here is the per-product cell content.
    val isAddedProducts = remember { mutableStateOf(false) }
    // Only its changes matter, not its value; it survives recomposition because it is remembered,
    // and it is passed to every cell.
    val isListUpdating = remember { mutableStateOf(false) }

    Scaffold(
        modifier = modifier
            .semantics {
                // Exposes the testTag values below as resource ids, so UI automation tools outside
                // Compose can find these nodes.
                testTagsAsResourceId = true
            }
            .testTag("shoppingListScreenLayout"),
        topBar = {
            if (viewState.isEmpty) {
                ShoppingListHeader(
                    headerText = props.headerText
                )
            }
        },
        floatingActionButton = {
            if (viewState.hasProducts) {
                Button(
                    modifier = Modifier.testTag("shoppingListProductListAddAll"),
                    parameters = Parameters(
                        width = ButtonWidth.CONTAINED,
                        text = props.addAllButtonLabel,
                        variant = ButtonVariant.PRIMARY,
                        state = if (isAddedProducts.value) {
                            // The button is enabled only while isAddedProducts is true.
                            State.DEFAULT
                        } else {
                            State.DISABLED
                        },
                    ),
                    onClick = {
                        scope.launch {
                            // Sends the products held by viewState when clicked; the value is
                            // passed as is, without the orEmpty() used for the list.
                            onScreenEvents.onEvent(ProductListAction.OnAddAllProducts(viewState.products))
                            // Flipped on every "add all" so the product list reacts to the update
                            isListUpdating.value = !isListUpdating.value
                        }
                    }
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { paddingValues ->
        when {
            // The branches are tried in order, so an empty list wins over loading, and loading
            // wins over products; if none holds, the body stays blank.
            viewState.isEmpty -> {
                EmptyState(
                    modifier = Modifier
                        .testTag("shoppingListEmptyState")
                        .padding(paddingValues),
                    props = EmptyStateProps(
                        remember(actions) { { actions.openSearch("shopping_list_screen") } },
                        actions.openCatalog
                    )
                )
            }

            viewState.isLoading -> {
                LazyColumn(
                    modifier = Modifier
                        .testTag("shoppingListProductListContent")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                        .padding(paddingValues)
                ) {
                    // Fills the list with placeholder skeleton rows while products load.
                    ShoppingListScreenContentLazyColumnSkeleton(this)
                }
            }

            viewState.hasProducts -> {
                // The Unit key makes this run once each time the product branch enters
                // composition, not on every recomposition; leaving the branch and coming back
                // sends OnDismiss again.
                LaunchedEffect(Unit) {
                    onScreenEvents.onEvent.invoke(ProductListAction.OnDismiss)
                }
                LazyColumn(
                    modifier = modifier
                        .testTag("shoppingListProductListContent")
                        .semantics {
                            testTagsAsResourceId = true
                        }
                        .padding(paddingValues),
                ) {
                    // The list's header, one cell a product (each followed by a divider) and a
                    // bottom spacer clear of the "add all" button.
                    item(content = ShoppingListScreenContentHeaderItem(props))
                    // A null product list gives zero cells, leaving only the header and the bottom
                    // item.
                    val products = viewState.products.orEmpty()
                    items(
                        products.size,
                        itemContent = ShoppingListScreenContentItemsContent(products, onScreenEvents, isAddedProducts, isListUpdating, actions)
                    )
                    item(content = `ComposableSingletons$ShoppingListScreenContentKt`.`lambda-2`)
                }
            }
        }
    }
}
