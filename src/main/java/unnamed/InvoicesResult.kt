package unnamed

/** A page of the invoice list, or loading while it is not read (a failed read stays loading). */
sealed class InvoicesResult {
    object Loading : InvoicesResult()
    data class Success(val data: InvoicePage) : InvoicesResult()
}
