/*
 * Models out-of-stock alert events with an alert name, invoice, input method and a map of
 * quantities by key. The single subtype passes its invoice, method and quantities to the base and
 * tags itself with the AlertDisplayed builder class.
 */
package unnamed

import com.dranero.android.deals.segment.model.OutOfStockMethod
import com.segment.generated.AlertDisplayed

sealed class OutOfStockEvent(
    open val alertName: String? = "Out of Stock",
    open val invoiceId: String? = null,
    val referrer: String? = null,
    open val type: OutOfStockMethod = OutOfStockMethod.UserInput,
    open val quantities: HashMap<String, Int>,
    val eventClass: Class<*>
) {
    companion object

    /**
     * alertName is overridden here but not passed to the base constructor, and referrer is never
     * set, so it stays null.
     */
    data class OnOutOfStockEvent(
        override val alertName: String = "Out of Stock",
        override val invoiceId: String? = null,
        override val type: OutOfStockMethod = OutOfStockMethod.UserInput,
        override val quantities: HashMap<String, Int>
    ) : OutOfStockEvent(
        invoiceId = invoiceId,
        type = type,
        quantities = quantities,
        eventClass = AlertDisplayed.Builder::class.java
    )
}
