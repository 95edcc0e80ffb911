/*
 * Lists the current account's orders in two tabs, inside a Compose view hosted by a fragment. Each
 * tab gets its own AsyncPagingDataDiffer, fed from the view model's paged orders for that tab's
 * classification. The differ's loaded pages are copied into a snapshot list that the column draws,
 * and its load state turns the error view on. Tapping an order goes through the view model, whose
 * NavigateToDetails effect the fragment turns into navigation to one of two details screens.
 */
package com.dranero.android.orderhistory.ui.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.core.OrderHistoryConfiguration
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.models.orderlist.OrderListNoOrder
import com.dranero.android.orderhistory.ui.BeesTheme
import com.dranero.android.orderhistory.ui.customviews.hexa.EmptyStatePageLevelViewCompose
import com.dranero.android.orderhistory.ui.customviews.hexa.EmptyStateViewCompose
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsHexaFragmentArgs
import com.dranero.android.orderhistory.ui.orderlist.tabList.ClassifiedOrderViewModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.compose.OrderItemComposeV2
import com.dranero.android.orderhistory.ui.orderlist.tabList.model.OrderItemModel
import com.dranero.android.orderhistory.ui.orderlist.tabList.model.OrderListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The order list of the main graph (reached by `action_global_to_order_list`): the open and the
 * completed orders of the current account in two tabs, each page by page from
 * [ClassifiedOrderViewModel], each order an [OrderItemComposeV2] cell; a tapped order opens its
 * details.
 */
class OrderHubHexaFragment : Fragment() {

    private val viewModel: ClassifiedOrderViewModel by viewModel()

    /**
     * Read at navigation time to choose between the redesigned and the legacy details destination.
     */
    private val configuration: OrderHistoryConfiguration by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, rather
            // than when the view leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BeesTheme {
                    OrderHub(viewModel)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is suspended while the view's lifecycle is below started and resumes when it
        // is started again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Both destinations get the same bundle, with the order number as orderId, so the
            // legacy fragment reads it through OrderDetailsHexaFragmentArgs as well.
            viewModel.viewEffect.collect { effect ->
                when (effect) {
                    is ClassifiedOrderViewModel.ViewEffect.NavigateToDetails -> findNavController().navigate(
                        if (configuration.isOrderDetailsRedesignEnabled) R.id.orderDetailsHexaFragment else R.id.orderDetailFragment,
                        OrderDetailsHexaFragmentArgs(orderId = effect.orderNumber).toBundle()
                    )
                }
            }
        }
    }
}

/** The tabs' classifications, as [ClassifiedOrderViewModel.getOrders] takes them. */
private val tabs = listOf(0 to R.string.order_history_tab_open, 1 to R.string.order_history_tab_completed)

@Composable
private fun OrderHub(viewModel: ClassifiedOrderViewModel) {
    // The selected tab index survives configuration changes. The default is index 0, the open
    // orders.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selected) {
            // Each pair's second value is the title resource. The first value, the classification,
            // is read by OrderTab.
            tabs.forEachIndexed { index, (_, title) ->
                Tab(selected = selected == index, onClick = { selected = index }, text = { Text(stringResource(title)) })
            }
        }
        // Only the selected tab is composed, so switching tabs discards the other tab's list and
        // loads the new tab from the start.
        OrderTab(viewModel, tabs[selected].first)
    }
}

/** One tab's orders, loaded page by page as the list reaches its end. */
@Composable
private fun OrderTab(viewModel: ClassifiedOrderViewModel, classification: Int) {
    // All three remembered values are keyed by the classification, so a new tab starts with an
    // empty list, no error and a fresh differ.
    val cells = remember(classification) { mutableStateListOf<OrderListCell>() }
    var failed by remember(classification) { mutableStateOf(false) }
    val differ = remember(classification) {
        AsyncPagingDataDiffer(
            diffCallback = object : DiffUtil.ItemCallback<OrderListCell>() {
                // Items are matched by equality alone, both for identity and for content.
                override fun areItemsTheSame(oldItem: OrderListCell, newItem: OrderListCell) = oldItem == newItem
                override fun areContentsTheSame(oldItem: OrderListCell, newItem: OrderListCell) = oldItem == newItem
            },
            updateCallback = object : ListUpdateCallback {
                // Fine-grained list updates are ignored here. The cells list is refreshed from
                // onPagesUpdatedFlow instead.
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            },
            mainDispatcher = Dispatchers.Main,
            workerDispatcher = Dispatchers.Default
        )
    }
    // The effect restarts whenever the classification changes, which cancels the previous tab's
    // collectors and its submitData.
    LaunchedEffect(classification) {
        // Only a refresh error shows the page-level error. Append errors do not set failed, and a
        // later refresh that does not fail clears it.
        launch { differ.loadStateFlow.collect { failed = it.refresh is LoadState.Error } }
        launch {
            differ.onPagesUpdatedFlow.collect {
                // The snapshot list is rebuilt from the loaded items on each page update, and that
                // change is what recomposes the column. For example, after two pages of 20 it
                // holds 40 cells.
                cells.clear()
                cells.addAll(differ.snapshot().items)
            }
        }
        // collectLatest cancels a submitData still running when the view model emits new paging
        // data. This call suspends for as long as the flow lasts, so the two collectors above need
        // their own launches.
        viewModel.getOrders(classification).collectLatest { differ.submitData(it) }
    }
    // The whole tab scrolls as one column, error view included, and every cell is composed at once
    // rather than lazily.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.bz_space_4))
    ) {
        // The tab's orders could not be loaded: the page-level error, whose button loads them again.
        if (failed) EmptyStatePageLevelViewCompose(
            R.drawable.error_order_state_hexa,
            stringResource(R.string.order_details_try_again),
            stringResource(R.string.order_history_error_text)
        ) { differ.retry() }
        // A cell at or beyond the differ's count, or a null from the differ, falls back to the
        // stored copy. Rows other than OrderListModel and OrderListNoOrder draw nothing, and only
        // the row at index 0 shows the header.
        cells.forEachIndexed { index, stored ->
            // Reading through the differ tells the pager how far the list has come.
            when (val cell = (if (index < differ.itemCount) differ.getItem(index) else null) ?: stored) {
                is OrderListModel -> OrderItemComposeV2(
                    orderModel = OrderItemModel(
                        sendIntent = viewModel::sendIntent,
                        orderNumber = cell.orderNumber,
                        orderStatusColor = cell.statusColor,
                        orderStatusText = cell.statusText,
                        delivery = cell.delivery,
                        placementDate = cell.placementDate,
                        uiOrderNumber = cell.uiOrderNumber,
                        seller = cell.seller,
                        total = cell.total,
                        isDeniedOrCanceled = cell.isDeniedOrCanceled,
                        locale = cell.locale
                    ),
                    shouldShowHeader = index == 0
                )
                is OrderListNoOrder -> EmptyStateViewCompose(
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.bz_space_8)),
                    imageRes = R.drawable.none_orders_drawable,
                    buttonDescription = "",
                    stateDescription = stringResource(R.string.order_history_empty_text)
                )
                else -> Unit
            }
        }
    }
}
