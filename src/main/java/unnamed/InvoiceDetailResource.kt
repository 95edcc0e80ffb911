/*
 * An invoice's details, either still loading or read with their content.
 */
package unnamed

/**
 * Covariant out T lets a Success of a subtype stand for its supertype.
 */
sealed class InvoiceDetailResource<out T> {
    class Loading<T> : InvoiceDetailResource<T>()
    data class Success<T>(val content: T) : InvoiceDetailResource<T>()
}
