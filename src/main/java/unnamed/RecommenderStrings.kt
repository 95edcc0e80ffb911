package unnamed

/**
 * The recommender's messages, as string resources.
 */
object RecommenderStrings {
    val CONFIGS_NOT_FOUND: Int = R.string.recommender_configs_not_found
    val ENDPOINTS_NOT_FOUND: Int = R.string.recommender_endpoints_not_found
}
