/*
 * Holds one value of either of two types; sealed, so a `when` over First and Second covers every
 * case.
 */
package unnamed

sealed class OneOf<out FIRST, out SECOND> {
    /**
     * Nothing as the second type, with `out` variance, lets First<A> pass as OneOf<A, B> for any
     * B.
     */
    data class First<FIRST>(val value: FIRST) : OneOf<FIRST, Nothing>()
    data class Second<SECOND>(val value: SECOND) : OneOf<Nothing, SECOND>()
}
