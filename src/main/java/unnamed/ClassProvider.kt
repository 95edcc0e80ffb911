/*
 * Adds to q56 a target class, which may be null.
 */
package unnamed

internal interface ClassProvider : q56 {
	val targetClass: Class<*>?
}
