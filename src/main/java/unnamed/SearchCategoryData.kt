/*
 * Data for a search category entry: its id, name, image, position, gradient colours and optional
 * vendor ids.
 */
package unnamed

data class SearchCategoryData(
    val categoryId: String,
    val imageUrl: String?,
    val name: String,
    val position: Int,
    val hasSubCategories: Boolean,
    val type: String? = null,
    val gradient: Pair<Int, Int>,
    val vendorIds: List<String>? = null
) {
    /**
     * The printed prefix is "CategoryData", not the class name.
     */
    override fun toString(): String =
        "CategoryData(categoryId=$categoryId, imageUrl=$imageUrl, name=$name, position=$position" +
            ", hasSubCategories=$hasSubCategories, type=$type, gradient=$gradient, vendorIds=$vendorIds)"
}
