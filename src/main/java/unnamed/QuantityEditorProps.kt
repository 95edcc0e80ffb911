package unnamed

import androidx.annotation.StringRes

/**
 * The legacy product details page's quantity editor: the quantity picked, the most it may be set
 * to, and the message it shows ([PdpMessages]; none when null). The View editor
 * (`QuantityEditorV2Component`) also reads: the cart's quantity and the quantity stored for the
 * product, the selector's range and whether it takes input, the add/update texts, the message
 * under it (its text and format values; at the limit, the limit's) and whether reaching the limit
 * only notifies.
 */
data class QuantityEditorProps(
    val quantity: Int = 0,
    val maxQuantity: Int = 0,
    val infoMessage: Int? = null,
    val cartQuantity: Int = 0,
    val storedQuantity: Int = Int.MAX_VALUE,
    val minValue: Int = 0,
    val maxValue: Int = 9999,
    val isInteractive: Boolean = true,
    val selectorEnabled: Boolean = true,
    val notifyOnChange: Boolean = false,
    @StringRes val addButtonText: Int? = R.string.quantityEditorAdd,
    @StringRes val updateText: Int? = R.string.quantityEditorUpdate,
    @StringRes val defaultTextRes: Int? = null,
    val messageArgs: List<Any> = emptyList(),
    @StringRes val maxTextRes: Int? = null,
    val maxMessageArgs: List<Any> = emptyList()
) : BaseProps()
