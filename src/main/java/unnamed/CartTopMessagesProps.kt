/*
 * Holds the messages shown at the top of the cart and an error marker, compared by value on both
 * fields.
 */
package unnamed

import com.dranero.android.cart.entity.CheckoutMessage

class CartTopMessagesProps(
    val messages: List<CheckoutMessage>,
    val hasError: Boolean = false
) {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartTopMessagesProps) return false
    
        return messages == other.messages &&
                hasError == other.hasError
    }
    
    override fun hashCode(): Int {
        var result = messages.hashCode()
        // Adds 1 or 0 for hasError, so equal props always produce equal hashes.
        result = 31 * result + (if (hasError) 1 else 0)
        return result
    }
    
    override fun toString(): String {
        return "CartTopMessagesProps(messages=$messages, hasError=$hasError)"
    }
}
