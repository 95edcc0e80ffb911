/*
 * Infix alias for to that builds a Pair, as in 1 pairWith "a".
 */
package unnamed

infix fun <A, B> A.pairWith(that: B): Pair<A, B> =
    this to that
