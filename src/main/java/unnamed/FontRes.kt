package unnamed

/** The fonts of the payment rows (`PricingItemView`): headings and amounts, and descriptions. */
object FontRes {
    val PRIMARY = R.font.barlow_semi_bold
    val SECONDARY = R.font.work_sans_regular
}
