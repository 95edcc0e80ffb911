package unnamed

import androidx.annotation.StringRes

/**
 * The quantity editor of a deal cell: the quantity shown and the range it may take. [quantity] is
 * the quantity in the cart, [initialQuantity] the one the editor starts from, [maxQuantity] the
 * most that may be ordered; the texts are string resources shown under the editor (a warning, the
 * inventory left as its format arguments, out of stock). The browse commons' editor view adds its
 * buttons' texts ([text] to add, [addButtonText] to update), whether its selector takes input and
 * whether a change animates.
 */
data class QuantityEditorState(
    val currentQuantity: Int = 0,
    val minValue: Int = 0,
    val maxValue: Int = Int.MAX_VALUE,
    val isEnabled: Boolean = true,
    val quantity: Int = 0,
    val initialQuantity: Int = 0,
    val maxQuantity: Int = Int.MAX_VALUE,
    val step: Int = 0,
    val isIncrementEnabled: Boolean = true,
    val isDecrementEnabled: Boolean = true,
    @StringRes val warningText: Int? = null,
    val inventoryText: List<String> = emptyList(),
    @StringRes val outOfStockText: Int? = null,
    @StringRes val quantityWarningTitle: Int? = null,
    val quantityWarningPluralTitle: Int? = null,
    val quantityWarningTitleParams: List<String> = emptyList(),
    @StringRes val quantityWarningDescription: Int? = null,
    val quantityWarningPluralDescription: Int? = null,
    val quantityWarningDescriptionParams: List<String> = emptyList(),
    val quantityWarningDescriptionCount: Int = 0,
    val isLoading: Boolean = false,
    val qtyLimitedByDeal: Int = 0,
    @StringRes val text: Int? = R.string.quantityEditorAdd,
    @StringRes val addButtonText: Int? = R.string.quantityEditorUpdate,
    val selectorEnabled: Boolean = true,
    val enabledAtZero: Boolean = false,
    val animate: Boolean = false
)
