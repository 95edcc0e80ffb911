/*
 * Wraps browse flags in one holder object for passing around.
 */
package unnamed

class FlagsHolder(val flags: BrowseFlags)
