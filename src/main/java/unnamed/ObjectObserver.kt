/*
 * Declares ObjectObserver, a class implementing Flow whose elements have type Any.
 */
package unnamed

class ObjectObserver : Flow<Any>
