package unnamed

/** The discount details screen: loading the deal, showing its cell, or nothing to show (the load failed). */
sealed class DiscountDetailsViewState {
    object Loading : DiscountDetailsViewState()
    object Idle : DiscountDetailsViewState()
    data class Success(val props: DiscountDetailsProps) : DiscountDetailsViewState()
}
