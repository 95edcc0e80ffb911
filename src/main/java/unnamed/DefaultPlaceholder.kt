/*
 * Concrete BaseHolder subclass that adds no members of its own.
 */
package unnamed

class DefaultPlaceholder : BaseHolder()
