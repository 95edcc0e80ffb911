/*
 * Holds an option's id and name, plus a mutable selected flag that counts in equality.
 */
package unnamed

data class OptionForDisplay(val id: String, val name: String, var selected: Boolean = false)
