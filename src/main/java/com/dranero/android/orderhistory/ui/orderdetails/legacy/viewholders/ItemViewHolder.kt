/*
 * Binds one order-details item to a recycled RecyclerView row: it shows name, quantity, price and
 * total, plus optional discount, changed-quantity, unit-price and expiration-date views. Each bind
 * first calls initialState, which restores the constraints and text colours captured at
 * construction, hides the optional views and empties the two text buffers; the configure methods
 * then show only what the item calls for. Package-unit text and container description are built in
 * the two lateinit fields and joined into the items label at the end of bind. A discounted item
 * registers a one-shot layout listener that may restack the original price under the current price
 * once the unit-price container has been measured.
 */
package com.dranero.android.orderhistory.ui.orderdetails.legacy.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.orderhistory.R
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.orderhistory.databinding.OrderHistoryItemCellLayoutBinding
import com.dranero.android.orderhistory.enums.ExpirationDateColor
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailsItem
import com.dranero.android.sdk.commons.extensions.setTextColorRes
import androidx.core.content.ContextCompat
import unnamed.PointsFormatter
import com.dranero.android.crs.common.extensions.hide
import unnamed.removeGlobalLayoutListener
import com.dranero.android.crs.common.extensions.show

/**
 * The constructor is private, so rows are built through newInstance, which inflates the binding.
 */
internal class ItemViewHolder private constructor(private val context: Context, private val binding: OrderHistoryItemCellLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both lateinit strings are first set by initialState, so reading them before bind has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var orderHistoryItemDescription: String
    private lateinit var orderHistoryItemPackageUnits: String
    /**
     * These three colour lists are read once, before any bind turns the texts green, so
     * initialState can restore the layout's original colours on a recycled row.
     */
    private val defaultItemPriceColors = binding.orderHistoryItemCellLayoutItemPrice.textColors
    private val defaultItemFirstTotalColors = binding.orderHistoryItemCellLayoutItemFirstTotal.textColors
    private val defaultItemSecondTotalColors = binding.orderHistoryItemCellLayoutItemSecondTotal.textColors
    /**
     * Cloned at construction, this holds the inflated constraints of the unit-price container and
     * undoes a restack done for a previous item.
     */
    private val defaultUnitPriceConstraints = ConstraintSet().apply {
        clone(binding.orderHistoryItemCellLayoutUnitPriceContainer)
    }

    private fun adjustUnitPriceContainerConstraintsToNotOverlapElements() {
        binding.orderHistoryItemCellLayoutUnitPriceContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener at once makes it run for one layout pass only, not for
                // every later one.
                binding.root.removeGlobalLayoutListener(this)
                val containerView = binding.orderHistoryItemCellLayoutUnitPriceContainer
                val unitPriceContainerWidth = containerView.measuredWidth
                val unitPriceContainerWidthInDp =
                    PointsFormatter.pxToDp(unitPriceContainerWidth, context.resources.displayMetrics)
                // The check compares against MAX_UNIT_PRICE_VIEW_CONTAINER_WIDTH_IN_DP, so a
                // converted width of 161 restacks while 160 keeps the default constraints.
                if (unitPriceContainerWidthInDp > MAX_UNIT_PRICE_VIEW_CONTAINER_WIDTH_IN_DP) {
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.orderHistoryItemCellLayoutUnitPriceContainer)
                    // The two connections put the original price directly below the current price,
                    // with their start edges aligned.
                    constraintSet.connect(
                        R.id.order_history_item_cell_layout_original_item_price,
                        ConstraintSet.START,
                        R.id.order_history_item_cell_layout_item_price,
                        ConstraintSet.START,
                        0
                    )
                    constraintSet.connect(
                        R.id.order_history_item_cell_layout_original_item_price,
                        ConstraintSet.TOP,
                        R.id.order_history_item_cell_layout_item_price,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    constraintSet.applyTo(binding.orderHistoryItemCellLayoutUnitPriceContainer)
                }
            }
        })
    }

    /**
     * Sets the separator's top-to-bottom anchor to the given view id.
     */
    private fun applyItemSeparatorTopConstraintTo(topId: Int) {
        (binding.orderHistorySeparator.layoutParams as ConstraintLayout.LayoutParams).topToBottom = topId
        // Changing layout params in place does not trigger a new layout, so requestLayout is
        // needed for the new anchor to take effect.
        binding.orderHistorySeparator.requestLayout()
    }

    /**
     * The green price colour here is also set by configureItemWithDiscount, so an item with only
     * one of the two flags still shows a green price.
     */
    private fun configureDiscountPercentage(item: OrderDetailsItem) {
        if (item.hasDiscountPercentage) {
            binding.orderHistoryItemCellLayoutDiscountPercentage.show()
            binding.orderHistoryItemCellLayoutDiscountPercentage.text =
                context.getString(R.string.order_history_discount_percentage_text, item.formattedDiscountPercentage)
            binding.orderHistoryItemCellLayoutItemPrice.setTextColorRes(R.color.order_history_green)
        }
    }

    private fun configureExpirationDate(item: OrderDetailsItem) {
        val formattedExpirationDate = item.formattedExpirationDate
        if (formattedExpirationDate.isNullOrEmpty().not()) {
            // The classification string must match an enum name exactly, so "YELLOW" picks YELLOW,
            // while "yellow", null or any other value falls to DEFAULT_COLOR.
            val expirationDateColor = when (item.itemClassification) {
                ExpirationDateColor.YELLOW.name ->
                    ExpirationDateColor.YELLOW
                ExpirationDateColor.ORANGE.name ->
                    ExpirationDateColor.ORANGE
                else ->
                    ExpirationDateColor.DEFAULT_COLOR
            }

            binding.orderHistoryItemExpirationDateTitle.text =
                context.getString(R.string.order_history_details_cell_item_expiration, item.formattedExpirationDate)

            binding.orderHistoryItemExpirationDateIcon.imageTintList =
                ContextCompat.getColorStateList(context, expirationDateColor.iconBackgroundColor)

            binding.orderHistoryItemExpirationDateLayout.backgroundTintList =
                ContextCompat.getColorStateList(context, expirationDateColor.backgroundColor)
            binding.orderHistoryItemExpirationDateLayout.show()
        }
    }

    /**
     * Shows the per-unit browse price only when it is neither null nor empty; otherwise it stays
     * hidden from initialState.
     */
    private fun configureItemPricePerUnit(item: OrderDetailsItem) {
        val formattedBrowsePriceInclDiscounts = item.formattedBrowsePriceInclDiscounts
        if (formattedBrowsePriceInclDiscounts.isNullOrEmpty().not()) {
            binding.orderHistoryItemCellLayoutPricePerUnit.text = item.formattedBrowsePriceInclDiscounts
            binding.orderHistoryItemCellLayoutPricePerUnit.show()
        }
    }

    private fun configureItemUnitType(item: OrderDetailsItem) {
        val unitLabel = context.getString(R.string.order_history_slash)
        val unitLabelStr: String =
            if (item.typeOfUnit.isNullOrEmpty()) context.getString(R.string.order_history_details_cell_item_unit)
            else item.typeOfUnit.lowercase(Configuration.locale)
        binding.orderHistoryItemCellLayoutUnitLabel.text = String.format("%s%s", unitLabel, unitLabelStr)
        binding.orderHistoryItemCellLayoutUnitLabel.show()
    }

    /**
     * Picks the lowest visible block as the separator's anchor: the unit-price container when
     * neither quantity nor total changed, the second total when only the total changed, and the
     * second quantity whenever the quantity changed.
     */
    private fun configureItemViewSeparatorConstraint(item: OrderDetailsItem) {
        val quantityHasNotChange = item.originalQuantityHasChanged.not()
        val totalHasNotChange = item.originalTotalHasChanged.not()

        when {
            quantityHasNotChange && totalHasNotChange -> {
                applyItemSeparatorTopConstraintTo(R.id.order_history_item_cell_layout_unit_price_container)
            }
            quantityHasNotChange -> {
                applyItemSeparatorTopConstraintTo(R.id.order_history_item_cell_layout_item_second_total)
            }
            else -> {
                applyItemSeparatorTopConstraintTo(R.id.order_history_item_cell_layout_item_second_quantity)
            }
        }
    }

    private fun configureItemWithDiscount(item: OrderDetailsItem) {
        if (item.itemHasDiscount) {
            if (item.itemHasOriginalPrice) {
                binding.orderHistoryItemCellLayoutOriginalItemPrice.text =
                    String.format("%s", item.formattedOriginalPrice)
                binding.orderHistoryItemCellLayoutOriginalItemPrice.show()
            }
            binding.orderHistoryItemCellLayoutItemPrice.setTextColorRes(R.color.order_history_green)
            binding.orderHistoryItemCellLayoutItemFirstTotal.setTextColorRes(R.color.order_history_green)
            binding.orderHistoryItemCellLayoutItemSecondTotal.setTextColorRes(R.color.order_history_green)

            adjustUnitPriceContainerConstraintsToNotOverlapElements()
        }
    }

    /**
     * Appends to the buffer emptied by initialState; for a unit count of 6 and item count of 4 it
     * yields "6", the separator, "4 ", then the quantity-unit and dot strings, each followed by a
     * space.
     */
    private fun configureItemWithQuantity(item: OrderDetailsItem) {
        if (item.hasPackageUnitCount) {
            orderHistoryItemPackageUnits += item.packageUnitCount
        }

        if (item.hasPackageUnitCount && item.hasPackageItemCount) {
            orderHistoryItemPackageUnits += context.getString(R.string.order_history_details_cell_item_quantity_separator)
        }

        if (item.hasPackageItemCount) {
            orderHistoryItemPackageUnits += item.packageItemCount.toString() + " "
        }

        // The unit and dot suffix is added once if either count is present, and nothing is added
        // if neither is.
        if (item.hasPackageUnitCount || item.hasPackageItemCount) {
            orderHistoryItemPackageUnits += context.getString(R.string.order_history_details_cell_item_quantity_unit) + " "
            orderHistoryItemPackageUnits += context.getString(R.string.order_history_details_cell_item_dot) + " "
        }
    }

    private fun configureOriginalQuantity(item: OrderDetailsItem) {
        if (item.originalQuantityHasChanged) {
            binding.orderHistoryItemCellLayoutItemSecondQuantity.show()
            binding.orderHistoryItemCellLayoutItemSecondQuantity.text =
                String.format("%s%s", context.getString(R.string.order_history_multiplier), item.originalQuantity)
        }
    }

    private fun configureOriginalTotal(item: OrderDetailsItem) {
        // The second total shows only when both the total and the quantity changed; a changed
        // total with an unchanged quantity leaves it hidden.
        if (item.originalTotalHasChanged) {
            if (item.originalQuantityHasChanged) {
                binding.orderHistoryItemCellLayoutItemSecondTotal.show()
                binding.orderHistoryItemCellLayoutItemSecondTotal.text = item.originalTotal
            }
        }
    }

    private fun initialState() {
        // First, as applyTo also restores the children's visibility, which the hide() calls below set.
        defaultUnitPriceConstraints.applyTo(binding.orderHistoryItemCellLayoutUnitPriceContainer)
        orderHistoryItemPackageUnits = ""
        orderHistoryItemDescription = ""

        // Clears any returnable icon left from the previous item on this row.
        binding.orderHistoryItemCellLayoutItems.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.orderHistoryItemCellLayoutItemSecondQuantity.hide()
        binding.orderHistoryItemCellLayoutItemSecondTotal.hide()
        binding.orderHistoryItemCellLayoutOriginalItemPrice.hide()
        binding.orderHistoryItemCellLayoutUnitLabel.hide()
        binding.orderHistoryItemCellLayoutDiscountPercentage.hide()
        binding.orderHistoryItemExpirationDateLayout.hide()
        binding.orderHistoryItemCellLayoutPricePerUnit.hide()
        binding.orderHistoryItemCellLayoutItemPrice.setTextColor(defaultItemPriceColors)
        binding.orderHistoryItemCellLayoutItemFirstTotal.setTextColor(defaultItemFirstTotalColors)
        binding.orderHistoryItemCellLayoutItemSecondTotal.setTextColor(defaultItemSecondTotalColors)
    }

    /**
     * initialState must run first: it resets the lateinit buffers that configureItemWithQuantity
     * appends to and hides views the configure steps then reveal.
     */
    fun bind(orderDetailsItem: OrderDetailsItem) {
        initialState()

        // Both the row and the unit-price container are tagged with the sku, replacing any tag
        // from the item previously bound to this row.
        binding.container.tag = orderDetailsItem.sku
        binding.orderHistoryItemCellLayoutUnitPriceContainer.tag = orderDetailsItem.sku
        binding.orderHistoryItemCellLayoutName.text = orderDetailsItem.name
        // With no container the description stays empty; each null container field is replaced by
        // the empty-text string, so size "330", unit "ml" and name "Can" give "330ml Can".
        orderDetailsItem.container?.let { container ->
            val empty = context.getString(R.string.order_history_empty_text)
            orderHistoryItemDescription = String.format(
                "%s%s %s",
                container.correctSize ?: empty,
                container.unitOfMeasurement ?: empty,
                container.name ?: empty
            )
        }

        // The == true check treats a null container or a null returnable flag as not returnable.
        if (orderDetailsItem.container?.returnable == true) {
            binding.orderHistoryItemCellLayoutItems.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_returnable_drawable, 0)
        }

        binding.orderHistoryItemCellLayoutItemFirstQuantity.text =
            String.format("%s%s", context.getString(R.string.order_history_multiplier), orderDetailsItem.quantity)
        binding.orderHistoryItemCellLayoutItemPrice.text = orderDetailsItem.formattedPrice
        binding.orderHistoryItemCellLayoutItemFirstTotal.text = orderDetailsItem.formattedTotal

        configureItemPricePerUnit(orderDetailsItem)
        configureItemUnitType(orderDetailsItem)
        configureItemWithQuantity(orderDetailsItem)
        // Discount colouring and the possible restack of the unit-price container happen here,
        // after initialState has restored its default constraints.
        configureItemWithDiscount(orderDetailsItem)
        configureDiscountPercentage(orderDetailsItem)
        configureOriginalQuantity(orderDetailsItem)
        configureOriginalTotal(orderDetailsItem)
        configureItemViewSeparatorConstraint(orderDetailsItem)
        configureExpirationDate(orderDetailsItem)

        // This runs last, after configureItemWithQuantity has filled the package-unit buffer, and
        // puts that text before the container description.
        binding.orderHistoryItemCellLayoutItems.text = TextUtils.concat(orderHistoryItemPackageUnits, orderHistoryItemDescription)
    }

    companion object {
        /**
         * The limit is in dp and is compared with the measured container width after conversion
         * from pixels.
         */
        const val MAX_UNIT_PRICE_VIEW_CONTAINER_WIDTH_IN_DP = 160
        fun newInstance(context: Context, parent: ViewGroup): ItemViewHolder {
            return ItemViewHolder(
                context,
                OrderHistoryItemCellLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }
}
