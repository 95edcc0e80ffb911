package unnamed

/**
 * The recommendation a deal was added to the cart from, as the cart's pagination arguments carry
 * it to the analytics.
 */
data class RecommendationComboInfoData(
    val recommendQuantity: Int? = null,
    val recommendationType: String? = null,
    val isDefaultRecommendation: Boolean? = null,
    val isSuggested: Boolean? = null,
    val recommendationId: String? = null,
    val platformId: String? = null
)
