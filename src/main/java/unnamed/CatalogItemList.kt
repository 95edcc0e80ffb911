/*
 * Wraps a list of home catalogue category tiles.
 */
package unnamed

data class CatalogItemList(
    val items: List<CatalogItem>
)
