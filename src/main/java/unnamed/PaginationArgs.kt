package unnamed

/**
 * Where a deal was added to the cart from: its position, the page and the page's item count, and
 * the recommendation that offered it, if any (read into the cart line's analytics).
 */
data class PaginationArgs(
    val position: Int,
    val page: Int,
    val pageItemCount: Int,
    val recommendation: RecommendationComboInfoData? = null
)
