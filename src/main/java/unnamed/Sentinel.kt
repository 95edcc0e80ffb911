/*
 * Declares a singleton with no members of its own.
 */
package unnamed

object Sentinel
