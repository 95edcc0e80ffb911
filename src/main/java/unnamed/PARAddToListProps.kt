/*
 * Data holder for an optional item id, null when not given.
 */
package unnamed

data class PARAddToListProps(
  val parItemId: String? = null
)
