/*
 * Holds exactly one of two values, either a Left A or a Right B.
 */
package unnamed

sealed class Either<out A, out B> {
    class Left<out A, out B>(val left: A): Either<A, B>()
    class Right<out A, out B>(val right: B): Either<A, B>()
}
