/*
 * Shows an order's legacy details. onViewCreated asks the view model to load the order by the id
 * in the arguments. Each answer the view model publishes is mapped into an Order, a summary bound
 * to the summary view, and product and combo rows submitted to the adapter. The views are built in
 * code: a scroll view with the summary above the list of lines. The adapter lasts as long as the
 * fragment while its views are destroyed and rebuilt, so onDestroyView detaches it.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.orderhistory.commons.OrderRules
import com.dranero.android.orderhistory.commons.OrderTransparencyV3Mapper
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.models.api.Combo
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.models.api.VendorResponse
import com.dranero.android.orderhistory.models.api.v3.Item
import com.dranero.android.orderhistory.models.api.v3.OrderResponseV3
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailsItem
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.hexa.OrderDetailsHexaFragmentArgs
import com.dranero.android.orderhistory.ui.orderdetails.legacy.ordersummary.OrderSummary
import com.dranero.android.orderhistory.ui.orderdetails.legacy.view.OrderSummaryView
import com.dranero.android.orderhistory.utils.parseIsoDate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The legacy details of an order (the main graph's `orderDetailFragment`, opened from the order list
 * with the order's id when the order configuration's `isOrderDetailsRedesignEnabled` is off): its summary, then its
 * products and combos.
 */
class OrderDetailFragment : Fragment() {

    private val viewModel: OrderDetailViewModel by viewModel()

    private val adapter = OrderDetailAdapter()

    private lateinit var summaryView: OrderSummaryView

    /**
     * Kept nullable so that onDestroyView can detach the adapter and drop the list.
     */
    private var linesView: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        summaryView = OrderSummaryView(requireContext())
        val lines = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OrderDetailFragment.adapter
            // With its own nested scrolling turned off, the list scrolls together with the summary
            // inside the outer NestedScrollView.
            isNestedScrollingEnabled = false
        }
        linesView = lines
        return NestedScrollView(requireContext()).apply {
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(summaryView)
                addView(lines)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing through the view lifecycle stops updates once the view is destroyed. A null
        // answer, which means a failed load, leaves what is shown unchanged.
        viewModel.order.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            val order = OrderTransparencyV3Mapper.mapOrderResponseV3(response)
            summaryView.bind(summaryOf(response, order), order)
            // Response items and the mapped order's items are paired by position. Zip stops at the
            // shorter list, so a line missing on either side is dropped. Each pair becomes a row
            // through itemOf, where a null quantity shows as 0.
            val items = response.items.orEmpty().zip(order.items.orEmpty()) { item, line -> itemOf(item, line) }
            // A combo without a quantity or a price shows 0 or 0.0 for it.
            adapter.submit(items, response.combos.orEmpty().map {
                Combo(it.comboPlatformId, it.title, it.quantity ?: 0, it.price ?: 0.0, it.total)
            })
        }
        // The order id is read with the redesigned screen's argument class, because the order list
        // hands the same bundle to both destinations. The order is loaded again on every view
        // creation.
        viewModel.loadOrder(OrderDetailsHexaFragmentArgs.fromBundle(requireArguments()).orderId)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed RecyclerView be released while the adapter
        // stays with the fragment.
        linesView?.adapter = null
        linesView = null
        super.onDestroyView()
    }

    /**
     * The formatted delivery date is set only when the order has a delivery date. The placement
     * date is parsed as ISO text, and the vendor keeps only its display name.
     */
    private fun summaryOf(response: OrderResponseV3, order: Order) = OrderSummary(
        deliveryDate = order.deliveryDate,
        formattedDeliveryDate = order.deliveryDate?.let { OrderRules.showLongDateFormat(requireContext(), it) },
        orderedDate = response.placementDate?.parseIsoDate(),
        orderStatus = order.statusEnum,
        orderId = order.orderNumber,
        erpOrderId = response.vendor?.orderNumber,
        orderTotal = Configuration.formatPrice(order.total),
        delivery = order.delivery,
        vendor = response.vendor?.let { VendorResponse(it.displayName) },
        editableSections = response.editableSections
    )

    /** The V3 answer carries no discount percentage. */
    private fun itemOf(item: Item, line: ItemResponse) = OrderDetailsItem(
        sku = line.sku,
        name = OrderRules.showNameOrSku(line),
        container = item.container,
        quantity = line.quantity ?: 0,
        formattedPrice = Configuration.formatPrice(item.summaryItem?.price),
        formattedTotal = Configuration.formatPrice(line.total),
        formattedBrowsePriceInclDiscounts = OrderRules.getFormattedBrowsePriceInclDiscounts(item.unitOfMeasure, item.typeOfUnit),
        typeOfUnit = item.typeOfUnit?.let { OrderRules.getTypeOfUnitAvailable(item.unitOfMeasure, it) },
        packageUnitCount = item.packageV3?.unitCount,
        hasPackageUnitCount = OrderRules.hasPackageUnitCount(item.packageV3?.unitCount),
        packageItemCount = item.packageV3?.itemCount,
        hasPackageItemCount = OrderRules.hasPackageItemCount(item.packageV3?.itemCount),
        itemHasDiscount = OrderRules.itemHashDiscount(line),
        itemHasOriginalPrice = line.originalPrice != null && OrderRules.hasItemOriginalPrice(line),
        formattedOriginalPrice = line.originalPrice?.let { Configuration.formatPrice(it) },
        hasDiscountPercentage = false,
        formattedDiscountPercentage = null,
        originalQuantityHasChanged = OrderRules.originalQuantityHasChanged(line),
        originalQuantity = line.originalQuantity,
        originalTotalHasChanged = OrderRules.originalTotalHasChanged(line),
        originalTotal = Configuration.formatPrice(line.originalTotal),
        formattedExpirationDate = OrderRules.formatExpirationDate(item.expirationDate, "d 'de' MMM 'de' yyyy"),
        itemClassification = item.itemClassification
    )
}
