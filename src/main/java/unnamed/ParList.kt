package unnamed

/**
 * An account's PAR list: whether PAR levels are on, and its items in order.
 */
data class ParList(
    val id: String?,
    val accountId: String,
    var parEnabled: Boolean,
    var items: List<ParItem>
)
