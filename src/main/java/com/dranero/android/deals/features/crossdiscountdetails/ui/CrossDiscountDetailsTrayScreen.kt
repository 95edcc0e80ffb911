/*
 * Renders the cross-discount details tray from the handler's observed state and turns each
 * product-cell callback into a DetailsTrayEvent passed to handleAction. State flows in through
 * observeState, and each new value recomposes the tray. User actions flow back out through the
 * handler. Closing calls both the caller's onBack and then the handler's OnBack event.
 */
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
    // Bound reference, so every cell event below goes to the same handler instance as the close
    // action.
    val onEvent = handler::handleAction
    // collectAsState subscribes while this composable is in composition and triggers recomposition
    // each time a new state is emitted.
    val createState = handler.observeState().collectAsState()
    // This when is an expression over a sealed class, so it must be exhaustive, and adding a
    // DetailsTrayState subtype will not compile until it is handled here.
    val props = when (val state = createState.value) {
        is DetailsTrayState.Expanded -> state.props
        // Hidden does not remove the tray from composition; it is still drawn, but with
        // default-constructed props.
        DetailsTrayState.Hidden -> CrossDiscountTrayProps()
    }
    // Rebuilt on every recomposition, and each lambda forwards the cell's quantity and props
    // unchanged, differing only in the event type or quantifier method.
    val productCellActions = ProductCellActions<Deals>(
        onValueUp = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnEditQuantity(
                    quantity = quantity,
                    props = props,
                    method = AddQuantifierMethod.PLUS
                )
            )
        },
        onValueDown = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnEditQuantity(
                    quantity = quantity,
                    props = props,
                    method = AddQuantifierMethod.MINUS
                )
            )
        },
        onValueTyped = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnEditQuantity(
                    quantity = quantity,
                    props = props,
                    method = AddQuantifierMethod.TYPED
                )
            )
        },
        onValueChanged = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnQuantityChanged(
                    quantity = quantity,
                    props = props,
                )
            )
        },
        onButtonClicked = { quantity, props ->
            onEvent(
                DetailsTrayEvent.OnAddButtonClicked(
                    quantity = quantity,
                    props = props,
                )
            )
        }
    )

    // Condition and discount cells share one set of actions, so both send identical events.
    CrossDiscountTray(
        props = props,
        actions = CrossDiscountTrayActions(
            conditionItemAction = productCellActions,
            discountItemAction = productCellActions,
            onClose = {
                onBack()
                handler.handleAction(DetailsTrayEvent.OnBack)
            }
        )
    )
}
