/*
 * Pairs a read-only name with its ArgumentValue, both fixed at construction.
 */
package unnamed

class NamedArgument(val name: String, val argument: ArgumentValue)
