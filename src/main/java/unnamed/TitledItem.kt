/*
 * Contract for items that expose a non-null title and subtitle.
 */
package unnamed

interface TitledItem {
  val title: String
  val subtitle: String
}
