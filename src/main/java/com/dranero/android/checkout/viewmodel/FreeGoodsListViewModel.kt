/*
 * Builds an editable view of grouped free goods, keeps how many units each group still allows, and
 * writes the chosen quantities back onto the FreeGoodItem objects when the screen finishes. At
 * start, each FreeGood becomes a FreeGoodParent whose remainder is its maxQuantity minus the
 * summed item quantities, and the button state is derived from those remainders. Each
 * UpdateQuantity intent passes through updateQuantity, updateItemQuantities and one of the three
 * quantity rules, then remainders and the button state are rebuilt in a single state update.
 * FinishScreen relies on freeGoodParents keeping the same order and size as freeGoods, since it
 * pairs them by index.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.beesdsm.components.hexadsm.button.attrs.State
import com.dranero.android.cartcheckout.commons.utilities.BaseMviViewModel
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.checkout.entity.FreeGood
import com.dranero.android.checkout.entity.FreeGoodItem
import com.dranero.android.checkout.entity.FreeGoodParent
import com.dranero.android.checkout.entity.parseDateString
import unnamed.CheckoutAnalytics
import unnamed.DateFormatUtils

class FreeGoodsListViewModel(
    private val freeGoods: List<FreeGood>,
    private val freeGoodDateFormat: String,
    private val freeGoodRequiredText: String,
    private val checkoutAnalytics: CheckoutAnalytics,
) : BaseMviViewModel<FreeGoodsListViewModel.Intent2, FreeGoodsListViewModel.ViewState, FreeGoodsListViewModel.Effect>() {

    init {
        reduceState { copy(freeGoodParents = buildFreeGoodParents()) }
        // This step reads currentState.freeGoodParents, so it must come after the line above that
        // fills them.
        reduceState { copy(buttonState = computeButtonState(currentState.freeGoodParents)) }
    }

    data class ViewState(
        val freeGoodParents: List<FreeGoodParent> = mutableListOf(),
        val buttonState: State = State.DISABLED,
    ) : BaseMviViewModel.MviState

    sealed class Intent2 {
        object FinishScreen : Intent2()
        object TrackCheckout : Intent2()
        data class UpdateQuantity(
            val input: Int,
            val type: TypeEditor,
            val freeGoodItem: FreeGoodItem
        ) : Intent2()
    }

    sealed class Effect : BaseMviViewModel.MviEffect {
        object Dismiss : Effect()
    }

    override fun createInitialState(): ViewState {
        return ViewState()
    }

    override fun intent(intent: FreeGoodsListViewModel.Intent2) {
        when (intent) {
            is Intent2.UpdateQuantity -> updateQuantity(intent.input, intent.type, intent.freeGoodItem)
            is Intent2.FinishScreen -> {
                finishScreen()
            }
            // Sends fixed screen and section labels to trackDeliverySelectionBackClick; no state
            // changes.
            Intent2.TrackCheckout -> {
                checkoutAnalytics.trackDeliverySelectionBackClick(
                    "checkout_page",
                    "checkout_page",
                    "free_goods",
                    "free_goods"
                )
            }
        }
    }

    private fun finishScreen() {
        // Pairs each FreeGood with the parent at the same index, then copies quantities by sku; an
        // item whose sku is missing from the parent gets 0. With duplicate skus, associate keeps
        // the last quantity.
        freeGoods.forEachIndexed { freeGoodIndex, freeGood ->
            val itemMap =
                HashMap(currentState.freeGoodParents[freeGoodIndex].items.associate { it.sku to it.quantity })
            freeGood.freeGoodItems.forEach { item ->
                item.quantity = itemMap[item.sku] ?: 0
            }
        }
        setEffect { Effect.Dismiss }
    }

    private fun computeButtonState(freeGoodParents: List<FreeGoodParent>): State =
        if (freeGoodParents.any { it.isRequired() && it.remainder != 0 }) State.DISABLED else State.DEFAULT

    private fun buildFreeGoodParents(): MutableList<FreeGoodParent> {
        val freeGoodsList = mutableListOf<FreeGoodParent>()
        // A null maxQuantity counts as 0.0, so that group's remainder starts at minus its summed
        // quantities. Only REQUIRED groups get freeGoodRequiredText as their label; all others get
        // an empty one.
        freeGoods.forEach { freeGood ->
            freeGoodsList.add(
                FreeGoodParent(
                    remainder = remainingQuantity(
                        freeGood.maxQuantity?.toDouble() ?: 0.0,
                        freeGood.freeGoodItems.associate { it.sku to it.quantity }
                    ),
                    maxQuantity = freeGood.maxQuantity?.toDouble() ?: 0.0,
                    items = freeGood.freeGoodItems,
                    expirationDate = formatExpirationDate(freeGood.freeGoodExpirationDate.orEmpty()),
                    type = freeGood.type,
                    if (freeGood.type == FreeGood.REQUIRED) freeGoodRequiredText else ""
                )
            )
        }
        return freeGoodsList
    }

    private fun formatExpirationDate(expirationDateValidation: String): String {
        // Any exception, a null formatter or a null parse result all produce an empty string.
        val dateString = try {
            val sdf = DateFormatUtils.getDateFormat(freeGoodDateFormat)
            sdf?.format(expirationDateValidation.parseDateString()?.time)
        } catch (e: Exception) {
            null
        }

        return dateString ?: ""
    }

    /**
     * The max is truncated to Int before subtracting. Because the quantities come from a sku-keyed
     * map, a repeated sku counts once. For example, max 5.0 with a:2 and b:1 gives 2.
     */
    private fun remainingQuantity(
        maxQuantity: Double,
        result: Map<String, Int>
    ) = maxQuantity.toInt() - HashMap(result).values.sum()

    private fun incrementQuantity(freeGoodParent: FreeGoodParent, freeGoodItem: FreeGoodItem): Int {
        // Adds one only while the group still has room (remainder above 0); otherwise the quantity
        // stays the same. Inside apply, this is the resulting value, so analytics gets the old and
        // new quantities.
        return (if (freeGoodParent.remainder > 0) freeGoodItem.quantity + 1 else freeGoodItem.quantity)
            .apply {
                checkoutAnalytics.trackQuantityIncreased(freeGoodItem.quantity.toLong(), this.toLong())
            }
    }

    private fun decrementQuantity(freeGoodParent: FreeGoodParent, freeGoodItem: FreeGoodItem): Int {
        // Holds the quantity when this item is at or below zero. Otherwise subtracts one.
        val input = if (freeGoodItem.quantity <= 0) {
            freeGoodItem.quantity
        } else {
            freeGoodItem.quantity - 1
        }
        // Reports the old and new quantities even when they are equal.
        checkoutAnalytics.trackDurationMillis(freeGoodItem.quantity.toLong(), input.toLong())
        return input
    }

    private fun setQuantityFromInput(
        inputNewValue: Int,
        freeGoodParent: FreeGoodParent,
        freeGoodItem: FreeGoodItem
    ): Int {
        val inputValue = inputNewValue
        val parentMaxQuantity = freeGoodParent.maxQuantity

        // For example, with max 10, remainder 3 and quantity 2: input -1 keeps 2, input 4 gives 4,
        // input 7 is capped to 5, and input 12 (at or above max) also gives 5. The Int input is
        // compared with the Double max.
        val newQuantityValue = when {
            inputValue < 0 -> {
                freeGoodItem.quantity
            }

            inputValue < parentMaxQuantity -> {
                when {
                    freeGoodParent.remainder > 0 && inputValue > freeGoodParent.remainder + freeGoodItem.quantity -> {
                        freeGoodParent.remainder + freeGoodItem.quantity
                    }

                    // With a full group, a typed increase keeps the current quantity.
                    freeGoodParent.remainder == 0 && inputValue > freeGoodItem.quantity -> {
                        freeGoodItem.quantity
                    }

                    else -> inputValue
                }
            }

            else -> {
                // When the input reaches the max, the item takes everything it may hold: its own
                // quantity plus what is left in the group.
                freeGoodParent.remainder + freeGoodItem.quantity
            }
        }

        checkoutAnalytics.trackDateRange(
            freeGoodItem.quantity.toLong(),
            newQuantityValue.toLong(),
            "Select Free Goods"
        )

        return newQuantityValue
    }

    private fun updateItemQuantities(
        freeGoodParent: FreeGoodParent,
        updatedItem: FreeGoodItem,
        action: TypeEditor,
        input: Int
    ) = freeGoodParent.items.map { item ->
        if (item.id == updatedItem.id) {
            val quantity = when (action) {
                TypeEditor.UP -> incrementQuantity(freeGoodParent, item)
                TypeEditor.DOWN -> decrementQuantity(freeGoodParent, item)
                TypeEditor.TEXT -> setQuantityFromInput(input, freeGoodParent, item)
                else -> item.quantity
            }
            item.copy(quantity = quantity)
        } else {
            item
        }
    }

    private fun updateQuantity(
        inputData: Int,
        typeActionEditor: TypeEditor,
        itemSelect: FreeGoodItem
    ) {
        // Each parent's remainder is computed again from its updated items. The new list and the
        // button state derived from it are then set together.
        val newFreeGoodList = currentState.freeGoodParents.map { parent ->
            val updatedItems = updateItemQuantities(parent, itemSelect, typeActionEditor, inputData)
            val maxQuantity = parent.maxQuantity

            parent.copy(
                remainder = remainingQuantity(
                    maxQuantity,
                    updatedItems.associate { it.sku to it.quantity }
                ),
                items = updatedItems
            )
        }

        reduceState { copy(freeGoodParents = newFreeGoodList, buttonState = computeButtonState(newFreeGoodList)) }
    }
}
