package unnamed

/**
 * What the View quantity editor reports: a typed, increased or decreased quantity (old, new), the
 * value typed before a change, a typed value committed (typed, final), a quantity added, the cart's
 * quantity removed, and the quantity changed from the cart's (new, cart).
 */
class EditorActions(
    val onQuantityEdited: ((Int, Int) -> Unit)? = null,
    val onQuantityTypedAdjusted: ((Int) -> Unit)? = null,
    val onQuantityIncreased: ((Int, Int) -> Unit)? = null,
    val onQuantityDecreased: ((Int, Int) -> Unit)? = null,
    val onQuantityCommitted: ((Int, Int) -> Unit)? = null,
    val onQuantityAdded: ((Int) -> Unit)? = null,
    val onQuantityRemoved: ((Int) -> Unit)? = null,
    val onQuantityChanged: ((Int, Int) -> Unit)? = null
) : StabilityHolder()
