package unnamed

/** Text colours of the payment rows: an amount taken off (`PricingItemView.setupDeductionItem`). */
object ColorRes {
    val DEDUCTION = R.color.pricing_deduction_text
}
