/*
 * Implements ValueHandler for Int, with no members of its own.
 */
package unnamed

class IntegerValueCallback : ValueHandler<Int>
