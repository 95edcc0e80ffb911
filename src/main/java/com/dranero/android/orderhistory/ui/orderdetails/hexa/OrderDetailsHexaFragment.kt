/*
 * Hosts the order details in a Compose view and carries out what the screen asks for. navigate
 * maps each direction to a destination or an external action, and most directions act on
 * viewModel.order, doing nothing while it is null. Intents are collected only while the view is
 * started. The view model is built from the fragment's arguments with a view-model store holder
 * for this fragment. toProductsToEdit turns an edit click's lines into the products edit's models.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dranero.android.orderhistory.OrderNavigationDirections
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.core.actions.OrderExternalActions
import com.dranero.android.orderhistory.ui.edit.deliverydate.DeliveryDateEditViewModel
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditUiModel
import com.dranero.android.orderhistory.ui.edit.products.ProductsEditViewModel
import com.dranero.android.orderhistory.ui.edit.products.ProductsToEdit
import com.dranero.android.orderhistory.ui.ordercancellation.hexa.OrderCancellationFragmentArgs
import com.dranero.android.orderhistory.event.OrderDetailsTracking
import com.dranero.android.orderhistory.models.api.v3.GeoCoordinates
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * An order's details (the main graph's `orderDetailsHexaFragment`, opened from the order list with
 * [OrderDetailsHexaFragmentArgs]): its status, lines, totals and delivery, drawn by
 * [OrderDetailsHexaScreenContent]; a reorder opens the cart with the order's products in it.
 */
class OrderDetailsHexaFragment : Fragment() {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first access must happen on the
     * main thread. The arguments are passed as a lambda and are read only when the provider runs.
     */
    val viewModel: HexaOrderDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HexaOrderDetailsViewModelProvider(this, null, { requireArguments() }, FragmentViewModelStoreHolderProvider(this), null)()
    }

    /**
     * Built on first use through its provider, with the same unlocked lazy mode as the view model.
     */
    private val tracking: OrderDetailsTracking by lazy(LazyThreadSafetyMode.NONE) { OrderDetailsTrackingProvider(this, null, null)() }

    private val appActions: BaseAppActions by inject()

    private val configuration: OrderHistoryConfiguration by inject()

    /**
     * Uses the default synchronized lazy and is resolved on the first Pix payment.
     */
    private val orderExternalActions: OrderExternalActions by lazy { OrderExternalActionsProvider(this, null, null).invoke() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OrderDetailsHexaScreenContent(this@OrderDetailsHexaFragment) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops on stop and restarts on start, so no intent is handled in the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectIntents() }
        }
    }

    /** Where a direction of the details leads; the support screen is not in this build. */
    internal fun navigate(direction: OrderDetailsDirections) {
        // Only some directions have a branch. Any other direction falls to else and does nothing.
        // Reorder ignores whatever data it carries and only opens the cart.
        when (direction) {
            is OrderDetailsDirections.Reorder -> appActions.openCart()
            OrderDetailsDirections.Cancellation -> viewModel.order?.let {
                // The flag chooses between the hexa cancellation form, which takes the order as
                // OrderCancellationFragmentArgs, and the legacy reason screen, reached through the
                // global action with the same order.
                if (configuration.isOrderHistoryHexaDsmEnabled) {
                    findNavController().navigate(R.id.orderCancellationFragment, OrderCancellationFragmentArgs(it).toBundle())
                } else {
                    findNavController().navigate(OrderNavigationDirections.actionGlobalOrderOpenReasonScreen(it))
                }
            }
            OrderDetailsDirections.EditDeliveryDate -> viewModel.order?.let {
                // The delivery date edit receives only the order number, under
                // DeliveryDateEditViewModel.ARG_ORDER_NUMBER.
                findNavController().navigate(
                    R.id.deliveryDateEditHexaFragment,
                    bundleOf(DeliveryDateEditViewModel.ARG_ORDER_NUMBER to it.orderNumber)
                )
            }
            is OrderDetailsDirections.EditProducts -> viewModel.order?.let {
                // The products edit receives the order number plus the edit model that the
                // direction carries.
                findNavController().navigate(
                    R.id.productsEditHexaFragment,
                    bundleOf(
                        ProductsEditViewModel.ARG_ORDER_NUMBER to it.orderNumber,
                        ProductsEditViewModel.ARG_EDIT_MODEL to direction.editModel
                    )
                )
            }
            OrderDetailsDirections.PayWithPix -> viewModel.order?.let {
                // The source passed is the literal "OrderHistory", together with the order's
                // number and total.
                orderExternalActions.openPixOnlinePage(it.orderNumber, "OrderHistory", it.total)
            }
            else -> Unit
        }
    }

    /** The pickup place in the device's map app, if it has one. */
    internal fun openMap(geoCoordinates: GeoCoordinates) {
        // Example: latitude -23.5 and longitude -46.6 give the URI geo:-23.5,-46.6.
        val uri = Uri.parse("geo:${geoCoordinates.latitude},${geoCoordinates.longitude}")
        // runCatching swallows the ActivityNotFoundException thrown when no app handles geo URIs,
        // so the tap then does nothing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }

    internal fun sendDetailsViewedTracker(order: Order) {
        // Forwards to tracking, which is created on the first call.
        tracking.trackOrderDetailsViewed(order)
    }
}

/**
 * The lines the products edit may change (the regular ones): name, package description (as the
 * details' lines read it, with the edit button's texts), price, quantity and the line's vendor item.
 */
internal fun OrderDetailsIntent.EditClick.toProductsToEdit() = ProductsToEdit(
    products.orEmpty().filter { it.isEditEnabled }.map { line ->
        ProductsEditUiModel(
            itemTitle = line.name,
            itemDesc = with(line.description) { "$packageUnitCount$multiplier$packageItemCount $quantityUnit $itemDot $itemSizeName" },
            itemPrice = line.currentValues?.price.orEmpty(),
            itemQuantity = line.currentValues?.quantity ?: "0",
            itemKey = line.vendorItemId,
            itemVendorId = line.vendorItemId
        )
    }
)
