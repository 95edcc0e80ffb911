package unnamed

/** The quantity editor of a deal cell: the quantity shown and the range it may take. */
data class QuantityEditorState(
    val currentQuantity: Int = 0,
    val minValue: Int = 0,
    val maxValue: Int = Int.MAX_VALUE,
    val isEnabled: Boolean = true
)
