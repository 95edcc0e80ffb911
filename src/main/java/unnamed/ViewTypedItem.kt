/*
 * A base class for list items that carry a fixed integer viewType set at construction.
 */
package unnamed

abstract class ViewTypedItem(val viewType: Int)
