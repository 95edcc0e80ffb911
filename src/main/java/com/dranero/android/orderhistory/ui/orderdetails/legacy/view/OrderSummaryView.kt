/*
 * Fills an order summary card from an OrderSummary plus its underlying Order, showing or hiding
 * rows for the order date, id, vendor, edit status, delivery date and Pix payment state. Each call
 * to bind first stores the bold-month flag, which populateFields then reads. bind then runs
 * populateFields, setupListeners and configurePixPaymentViews in that order. populateFields fills
 * the text rows and ends with the delivery section. The injected collaborators are resolved lazily
 * through Koin on first use.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.commons.OrderRules
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.core.actions.OrderActions
import com.dranero.android.orderhistory.core.actions.OrderExternalActions
import com.dranero.android.orderhistory.databinding.OrderHistorySummaryLayoutBinding
import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.enums.PaymentMethod
import com.dranero.android.orderhistory.event.OrderDetailsTracking
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.orderhistory.ui.orderdetails.legacy.ordersummary.OrderSummary
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag
import org.koin.java.KoinJavaComponent.inject
import unnamed.FeatureFlagProvider
import unnamed.TextColorUtils
import com.dranero.android.crs.common.extensions.hide
import com.dranero.android.crs.common.extensions.show

class OrderSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes this FrameLayout's child and
     * the views are reachable through binding.
     */
    private val binding: OrderHistorySummaryLayoutBinding =
        OrderHistorySummaryLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val orderActions: OrderActions by inject(OrderActions::class.java)
    private val orderExternalActions: OrderExternalActions by inject(OrderExternalActions::class.java)
    private val eventTracker: OrderDetailsTracking by inject(OrderDetailsTracking::class.java)
    private val sdkFeatureFlags: FeatureFlagProvider by inject(FeatureFlagProvider::class.java)

    /**
     * Written by bind before populateFields runs, and kept until the next bind.
     */
    private var isBoldMonth = false

    companion object {
        /**
         * Used as a regex pattern to split the formatted delivery date at its first comma.
         */
        const val COMMA_VALUE = ","
        const val REFERRER = "Order History"
        const val SCREEN_NAME = "Order Details"
    }

    /**
     * The else branch of the elvis runs only when deliveryDate is null; there the delivery window
     * text is always written, but the date is shown and the status info hidden only for incomplete
     * orders. A complete order that has a date leaves these views untouched.
     */
    private fun configureDeliveryStatus(order: OrderSummary) {
        order.deliveryDate?.also {
            if (!order.orderStatus.isComplete()) {
                configureDeliveryStatusForRegularWeekDays(order)
            }
        } ?: also {
            if (!order.orderStatus.isComplete()) {
                binding.orderHistorySummaryLayoutDeliveryDate.show()
                binding.orderHistorySummaryLayoutInformationStatus.hide()
            }
            binding.orderHistorySummaryLayoutDeliveryDate.text = OrderRules.configureDeliveryWindow(context, order.delivery)
        }
    }

    /**
     * Splitting with a limit of 2 cuts only at the first comma, so "Monday,   12 May" becomes
     * "Monday, 12 May". Text with no comma gives one part, and nothing is set or shown.
     */
    private fun configureDeliveryStatusForRegularWeekDays(order: OrderSummary) {
        order.formattedDeliveryDate?.also {
            COMMA_VALUE.toRegex()
                .split(it, 2)
                .also { formatDeliveryDates ->
                    if (formatDeliveryDates?.size == 2) {
                        formatDeliveryDates.run {
                            binding.orderHistorySummaryLayoutDeliveryDate.text =
                                "${get(0)},".plus(" ").plus(get(1).trim())
                            binding.orderHistorySummaryLayoutDeliveryDate.show()
                            // Orders that are not confirmed get red delivery date text.
                            if (order.orderStatus.isNotConfirmed()) {
                                TextColorUtils.applyTextColor(
                                    context, R.color.order_history_red,
                                    binding.orderHistorySummaryLayoutDeliveryDate
                                )
                                TextColorUtils.applyTextColor(
                                    context, R.color.order_history_red,
                                    binding.orderHistorySummaryLayoutDeliveryDate
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun configureEditDeliveryDateButton(order: OrderSummary) {
        binding.orderHistorySummaryLayoutEditDeliveryDate.hide()
    }

    /**
     * Acts only for GPA_PIX orders; any other payment method, or a null order, leaves the Pix
     * views as they are.
     */
    private fun configurePixPaymentViews(order: Order?) {
        order?.let {
            if (it.paymentMethodEnum == PaymentMethod.GPA_PIX) {
                with(binding) {
                    when (order.statusEnum) {
                        // A pending payment shows both the pay button and a warning status row.
                        OrderStatus.PENDING_PAYMENT -> {
                            orderHistorySummaryBtnPayWithPix.show()
                            llOrderPixStatus.show()
                            ivOrderPixStatus.setImageResource(R.drawable.ic_alert_triangle)
                            tvOrderPixStatus.text = context.getText(R.string.order_details_pix_payment_pending)
                        }
                        OrderStatus.CANCELLED -> {
                            llOrderPixStatus.show()
                            ivOrderPixStatus.setImageResource(R.drawable.ic_alert_octagon)
                            tvOrderPixStatus.text = context.getText(R.string.order_details_pix_canceled)
                        }
                        else -> {
                            llOrderPixStatus.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Red is applied only to not-confirmed orders; other statuses keep the title's current color.
     */
    private fun configureTextColors(order: OrderSummary) {
        if (order.orderStatus.isNotConfirmed()) {
            TextColorUtils.applyTextColor(
                context, R.color.order_history_red,
                binding.orderHistorySummaryLayoutInformationTitle
            )
        }
    }

    private fun populateFields(order: OrderSummary, shouldShowEditStatus: Boolean) {
        configureTextColors(order)
        if (order.orderedDate == null) {
            binding.orderHistorySummaryLayoutLinearLayoutOrdered.hide()
        } else {
            binding.orderHistorySummaryLayoutLinearLayoutOrdered.show()
            binding.orderHistorySummaryLayoutOrderedDate.text =
                OrderRules.formatPlacementOrDeliveryDate(order.orderedDate, context.getString(R.string.placement_date_pattern))
            // Builds a bold version of the existing typeface, so the font family is kept.
            if (isBoldMonth) binding.orderHistorySummaryLayoutOrderedDate.typeface = Typeface.create(
                binding.orderHistorySummaryLayoutOrderedDate.typeface,
                Typeface.BOLD
            )
        }

        // The id row is hidden only when both ids are null or empty.
        if (order.orderId.isNullOrEmpty() && order.erpOrderId.isNullOrEmpty()) {
            binding.orderHistorySummaryLayoutLinearLayoutOrderId.hide()
        } else {
            binding.orderHistorySummaryLayoutLinearLayoutOrderId.show()
            // The ERP id is used only when configuration prioritizes it and it is non-empty. For
            // example, with prioritization on and an erpOrderId of "98765", the row reads the id
            // label followed by " 98765". Otherwise orderId is shown.
            val orderNumber = if (Configuration.isErpOrderNumberPrioritized() && order.erpOrderId.isNullOrEmpty().not()) {
                order.erpOrderId
            } else {
                order.orderId
            }
            val orderId = "${context.getString(R.string.order_history_recent_orders_id)} $orderNumber"
            binding.orderHistorySummaryLayoutOrderId.text = orderId
        }
        binding.orderHistorySummaryLayoutOrderTotal.text = order.orderTotal
        // The status title comes from the status's own detailed string resource.
        binding.orderHistorySummaryLayoutInformationTitle.text = context.getText(order.orderStatus.detailedResourceId)

        // The vendor row needs both a display name and the multi-contract flag; if either is
        // missing, the row is hidden.
        if (order.vendor?.displayName != null && sdkFeatureFlags.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)) {
            binding.orderHistorySummaryLayoutVendorName.text = order.vendor?.displayName
            binding.orderHistorySummaryLayoutLinearLayoutVendor.show()
        } else {
            binding.orderHistorySummaryLayoutLinearLayoutVendor.hide()
        }

        configureEditDeliveryDateButton(order)
        // The row is shown only when the flag is true; false leaves its visibility unchanged.
        if (shouldShowEditStatus) {
            binding.llOrderEditStatus.show()
        }
        // Runs last, so its show and hide calls on the delivery date and info status views take
        // effect after the rows above.
        configureDeliveryStatus(order)
    }

    /**
     * A click opens the Pix page with the order number, the literal source "OrderHistory" and the
     * order total, then records the click.
     */
    private fun setupListeners(order: OrderSummary, originalOrder: Order) {
        binding.orderHistorySummaryBtnPayWithPix.setOnClickListener {
            orderExternalActions.openPixOnlinePage(originalOrder.orderNumber, "OrderHistory", originalOrder.total)
            eventTracker.trackPayWithPixButtonClicked()
        }
    }

    /**
     * A null summary only updates isBoldMonth. When summary is non-null, order must also be
     * non-null, or the !! throws a NullPointerException before any Pix views are configured.
     */
    fun bind(
        summary: OrderSummary?,
        order: Order?,
        isBoldMonth: Boolean = false,
        shouldShowEditStatus: Boolean = false
    ) {
        this.isBoldMonth = isBoldMonth
        summary?.let {
            populateFields(summary, shouldShowEditStatus)
            setupListeners(summary, order!!)
            configurePixPaymentViews(order)
        }
    }
}
