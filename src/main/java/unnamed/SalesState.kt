/*
 * Represents one of four states of sales data: loaded with SalesData, loading, failed with an
 * error message, or empty. The two data classes override toString to print names without the State
 * suffix.
 */
package unnamed

sealed class SalesState {

    data class SalesRepresentativesState(
        val sales: SalesData
    ) : SalesState() {
        override fun toString(): String = "SalesRepresentatives(sales=$sales)"
    }

    object LoadingState : SalesState()

    data class ErrorState(
        val error: String
    ) : SalesState() {
        override fun toString(): String = "Error(error=$error)"
    }


    object EmptyState : SalesState()
}
