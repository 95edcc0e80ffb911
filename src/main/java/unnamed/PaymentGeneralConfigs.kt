/*
 * Data class holding one Boolean flag, compared by value equality.
 */
package unnamed

data class PaymentGeneralConfigs (
    val isHexaDsmPaymentSelectionEnabled: Boolean
)
