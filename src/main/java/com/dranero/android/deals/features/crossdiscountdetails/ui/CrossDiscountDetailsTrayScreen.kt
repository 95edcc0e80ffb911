package com.dranero.android.deals.features.crossdiscountdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscounttray.CrossDiscountTray
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.crossdiscounttray.CrossDiscountTrayActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayEvent
import com.dranero.android.deals.features.crossdiscountdetails.handler.DetailsTrayState
import unnamed.CrossDiscountDetailsContract
import unnamed.CrossDiscountTrayProps

@Composable
fun CrossDiscountDetailsTrayScreen(handler: CrossDiscountDetailsContract, onBack: () -> Unit) {
    val onEvent = handler::onEvent
    // The screen recomposes on each emitted state.
    val createState = handler.observeState().collectAsState()
    val props = when (val state = createState.value) {
        is DetailsTrayState.Expanded -> state.props
        // The tray still renders while Hidden, using default CrossDiscountTrayProps rather than
        // leaving composition.
        DetailsTrayState.Hidden -> CrossDiscountTrayProps()
    }
    // Plus, minus and typed input all become OnEditQuantity and differ only by method.
    // Quantity-changed and add-button clicks get their own events.
    val productCellActions = ProductCellActions<Deals>(
        onAdd = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnEditQuantity(
                    quantity = quantity,
                    props = props,
                    method = AddQuantifierMethod.PLUS
                )
            )
        },
        onRemove = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnEditQuantity(
                    quantity = quantity,
                    props = props,
                    method = AddQuantifierMethod.MINUS
                )
            )
        },
        onTextFieldUpdate = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnEditQuantity(
                    quantity = quantity,
                    props = props,
                    method = AddQuantifierMethod.TYPED
                )
            )
        },
        onQuantityChanged = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnQuantityChanged(
                    quantity = quantity,
                    props = props,
                )
            )
        },
        onAddButtonClicked = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnAddButtonClicked(
                    quantity = quantity,
                    props = props,
                )
            )
        }
    )

    // Basket and deals cells share one set of actions, so both send identical events.
    CrossDiscountTray(
        props = props,
        productCellActions = CrossDiscountTrayActions(
            productCellBasketActions = productCellActions,
            productCellDealsActions = productCellActions,
            onBack = {
                onBack()
                handler.onEvent(DetailsTrayEvent.OnBack)
            }
        )
    )
}
