/*
 * Abstract function object from Throwable to Unit, usable wherever a (Throwable) -> Unit is
 * expected.
 */
package unnamed

abstract class ErrorHandler : Function1<Throwable, Unit> {
    abstract override fun invoke(error: Throwable)
}
