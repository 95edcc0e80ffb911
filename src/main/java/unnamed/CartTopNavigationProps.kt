/*
 * Holds the cart top navigation texts and flags; the back button defaults to hidden.
 */
package unnamed

data class CartTopNavigationProps(
  val headerText: String,
  val selectorIconText: String,
  val showSelector: Boolean,
  val showBackButton: Boolean = false,
)
