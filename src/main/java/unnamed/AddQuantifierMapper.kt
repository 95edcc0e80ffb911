/*
 * Builds the props for an add-to-cart quantifier: a tap quantifier, a button state, button text
 * and an optional limit message. The public entry points createPropsWithDeals and
 * createPropsForItem each derive a message, then delegate to createAddQuantifierProps, which asks
 * the two injected use cases for control enablement and button state. createDealsMessage chooses
 * between the stock message of createItemLimitMessage and the monthly or daily limit text of
 * createLimitMessage.
 */
package unnamed

import androidx.annotation.StringRes
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Message
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.Type
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.text.TextProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsPromotionType
import com.dranero.android.browsedomain.quantifier.model.ButtonState
import com.dranero.android.browsecommons.R

class AddQuantifierMapper(
    private val inputStateUseCase: InputStateUseCase,
    private val getQuantifyStateUseCase: GetQuantifierStateUseCase,
    private val hasOutOfStockMessage: HasOutOfStockMessage
) {

    /**
     * Returns a message only when the selection equals availableQty and that quantity meets a
     * limit; monthly is tested first, so selected 5, available 5, monthly 5 and daily 3 give the
     * monthly text.
     */
    private fun createLimitMessage(selectedQuantity: Int, availableQty: Int, monthlyLimit: Int?, dailyLimit: Int?): Message? {
        val messageRes = when {
            selectedQuantity == availableQty && monthlyLimit != null && availableQty >= monthlyLimit -> R.string.hex_add_quantifier_monthly_limit
            selectedQuantity == availableQty && dailyLimit != null && availableQty >= dailyLimit -> R.string.hex_add_quantifier_today_limit
            else -> null
        }
        // Type depends on availableQty alone: with available 0, selected 0 and a daily limit of 0,
        // the result is the today-limit text as a WARNING.
        val messageType = if (availableQty > 0) Type.MESSAGE else Type.WARNING

        return messageRes?.let {
            Message(messageType, textProps = TextProps.TextRes(messageRes))
        }
    }

    fun createAddQuantifierProps(
        selectedQuantity: Int,
        cartQuantity: Int,
        maxQuantity: Int,
        limitMessage: Message?
    ): AddQuantifierProps {
        // Enablement of the input, minus and plus controls comes from the use case, given the
        // selected quantity, fixed values 0 and 1, and maxQuantity.
        val quantifyInputState = inputStateUseCase.getInputState(
            selectedQuantity,
            0,
            maxQuantity,
            1
        )

        val quantifierButtonState = getQuantifyStateUseCase.getQuantifierState(
            selectedQuantity,
            cartQuantity
        )
        val buttonState = quantifierButtonState.toState()

        val quantifier = TapQuantifierProps(
            selectedQuantity,
            quantifyInputState.inputEnabled,
            quantifyInputState.minusEnabled,
            quantifyInputState.plusEnabled
        )

        // CHECK has no button text, so it is null in that state.
        val buttonTextRes = quantifierButtonState.toButtonTextRes()

        return AddQuantifierProps(
            tapQuantifierProps = quantifier,
            buttonTextRes = buttonTextRes,
            message = limitMessage,
            buttonState = buttonState
        )
    }

    /**
     * ADD and UPDATE share ACTIVE, so the visual state alone cannot tell them apart; only the
     * button text differs.
     */
    private fun ButtonState.toState(): State {
        return when (this) {
            ButtonState.DEFAULT -> State.DEFAULT
            ButtonState.ADD,
            ButtonState.UPDATE -> State.ACTIVE
            ButtonState.CHECK -> State.SELECTED
        }
    }

    /**
     * DEFAULT and ADD both map to the add label, so a DEFAULT button reads the same as ADD.
     */
    @StringRes
    private fun ButtonState.toButtonTextRes(): Int? {
        return when (this) {
            ButtonState.DEFAULT,
            ButtonState.ADD -> R.string.quantifier_add
            ButtonState.UPDATE -> R.string.quantifier_update
            ButtonState.CHECK -> null
        }
    }

    /**
     * Null deals give no message. DISCOUNT and FREE_GOOD deals use the item stock message and give
     * null when itemQuantityAvailable is null; other deal types use the deal's own limits.
     */
    private fun createDealsMessage(deals: Deals?, selectedQuantity: Int, itemQuantityAvailable: QuantityLimit?): Message? {
        deals?.let {
            return if (containsDealsType(it.type, listOf(DealsPromotionType.DISCOUNT, DealsPromotionType.FREE_GOOD))) {
                itemQuantityAvailable?.let { quantityLimit -> createItemLimitMessage(quantityLimit) }
            } else {
                // A missing availableQty counts as 0, which also makes any resulting limit message
                // a WARNING; secondaryCount serves as the monthly limit and primaryCount as the
                // daily one.
                val availableQty = deals.availableQty ?: 0
                val monthlyLimit = deals.availableQtyForDisplay?.secondaryCount
                val dailyLimit = deals.availableQtyForDisplay?.primaryCount
                createLimitMessage(selectedQuantity, availableQty, monthlyLimit, dailyLimit)
            }
        }
        return null
    }

    fun createItemLimitMessage(
        itemQuantityAvailable: QuantityLimit
    ): Message? {
        // Only a result flagged hasMessage with a non-null availableQuantity yields a message,
        // always of type MESSAGE; out of stock shows fixed text, otherwise the quantity is passed
        // as the string argument, such as "12".
        val message = hasOutOfStockMessage(itemQuantityAvailable)
        return message.takeIf { it.hasMessage && it.availableQuantity != null }?.let {
            Message(
                Type.MESSAGE,
                textProps = if (it.isOutOfStock) {
                    TextProps.TextRes(R.string.hex_add_quantifier_out_of_stock_message)
                } else {
                    TextProps.TextRes(
                        R.string.hex_add_quantifier_available_quantity_message,
                        listOf(it.availableQuantity.toString())
                    )
                }
            )
        }
    }

    /**
     * deals and itemQuantityAvailable default to null, in which case no message is attached.
     */
    fun createPropsWithDeals(
        cartQuantity: Int,
        selectedQuantity: Int,
        maxQuantity: Int,
        deals: Deals? = null,
        itemQuantityAvailable: QuantityLimit? = null
    ): AddQuantifierProps {
        return createAddQuantifierProps(
            selectedQuantity = selectedQuantity,
            cartQuantity = cartQuantity,
            maxQuantity = maxQuantity,
            limitMessage = createDealsMessage(deals, selectedQuantity, itemQuantityAvailable)
        )
    }

    fun createPropsForItem(
        cartQuantity: Int,
        itemQuantityAvailable: QuantityLimit,
        shouldShowLimitMessage: Boolean
    ): AddQuantifierProps {
        // Selected and maximum quantities both come from the QuantityLimit; the stock message is
        // built only when shouldShowLimitMessage is true.
        val maxQty = itemQuantityAvailable.maxQuantity
        val quantity = itemQuantityAvailable.selectedQuantity
        return createAddQuantifierProps(
            selectedQuantity = quantity,
            cartQuantity = cartQuantity,
            maxQuantity = maxQty,
            limitMessage = if (shouldShowLimitMessage) createItemLimitMessage(itemQuantityAvailable) else null
        )
    }
}
