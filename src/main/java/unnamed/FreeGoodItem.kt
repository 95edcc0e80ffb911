package unnamed

import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.checkout.entity.FreeGoodItem as FreeGoodProduct

/**
 * An item row of a free good in the free-goods step: the item, whether one more can be taken (the
 * offer has units left), and [change], which applies a plus, a minus or a typed quantity by the
 * offer's rules and tells whether it was applied.
 */
class FreeGoodItem(
    val product: FreeGoodProduct,
    val canIncrease: Boolean,
    private val roomLeft: Int,
    private val change: (TypeEditor, Int) -> Boolean
) : ListItemModel {

    val quantity: Int
        get() = product.quantity

    /** The quantity can be typed in while the offer has units at all. */
    val isEditable: Boolean
        get() = canIncrease || quantity > 0

    fun increase(): Boolean = change(TypeEditor.UP, quantity)

    fun decrease(): Boolean = change(TypeEditor.DOWN, quantity)

    /** A typed quantity; text that is not a number is refused. */
    fun setQuantity(text: String): Boolean = text.toIntOrNull()?.let { change(TypeEditor.TEXT, it) } ?: false

    /** The units still free once [text] is taken: negative when it asks for more than the offer has left. */
    fun checkQuantity(text: String): Int = quantity + roomLeft - (text.toIntOrNull() ?: 0)
}
