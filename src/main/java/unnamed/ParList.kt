package unnamed

/**
 * An account's PAR list: whether PAR levels are on, and its items in order.
 */
data class ParList(
    val id: String?,
    val accountId: String,
    var parEnabled: Boolean,
    var items: List<ParItem>
) {
    /** PAR levels are on and none is set yet: the list opens on its edit screen first. */
    val isEmptyState: Boolean
        get() = parEnabled && items.none { it.parValue > 0 }

    /** Its items, in order. */
    fun getParItems(): List<ParItem> = items

    companion object {
        /** The edit list's cells of a list: one a product, in order, under the list's PAR switch. */
        fun from(parList: ParList): ListProps<ParEditCell> = ProductItemMapper.mapToSearchResults(parList)
    }
}
