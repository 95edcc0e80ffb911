/*
 * Declares one dispose operation, taking no arguments and returning nothing.
 */
package unnamed

interface Disposable2 {
	fun dispose()
}
