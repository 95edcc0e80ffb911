package unnamed

/**
 * The PAR list's "add all" button: its label, the screen, and the items sent to the cart.
 */
data class ParListAddAllProductsParams(
    val buttonLabel: String,
    val screenName: String,
    val products: List<ParItem>
)
