package unnamed

/**
 * The purchase-order form: nothing entered yet, or the number and date entered with which of them
 * is missing, whether the action is enabled and whether the order may go on.
 */
sealed class PoFormState {
    object Initial : PoFormState()
    data class Data(
        val isEmptyPoNumber: Boolean,
        val isEmptyPoDate: Boolean,
        val isActionEnabled: Boolean,
        val isValidOrder: Boolean,
        val poNumber: String,
        val poDate: Long
    ) : PoFormState()
}
