/*
 * Declares one test of whether a given non-null value matches.
 */
package unnamed

internal interface ValueMatcher {
    fun matches(value: Any) : Boolean
}
