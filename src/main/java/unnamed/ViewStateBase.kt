/*
 * Abstract subclass of CancelHandler that declares nothing further of its own.
 */
package unnamed

abstract class ViewStateBase: CancelHandler()
