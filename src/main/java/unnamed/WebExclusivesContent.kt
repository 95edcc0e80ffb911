/*
 * Icon URL and category id for web-exclusive content. Both are optional.
 */
package unnamed

data class WebExclusivesContent(
    val iconImageUrl: String? = null,
    val categoryId: String? = null,
)
