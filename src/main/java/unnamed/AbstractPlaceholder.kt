/*
 * Declares an empty internal sealed base class with no members.
 */
package unnamed

internal sealed class AbstractPlaceholder
