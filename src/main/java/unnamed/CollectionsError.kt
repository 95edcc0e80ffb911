package unnamed

/**
 * Why a section could not be filled: the filter group that left it empty.
 */
data class CollectionsError(
    val count: Int,
    val name: String,
    val values: List<String>
)
