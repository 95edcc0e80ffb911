package unnamed

/** The turns of a payment row's arrow (`PricingItemView.toggleArrow`). */
object ArrowAnimRes {
    val ROTATE_UP = R.anim.pricing_arrow_rotate_up
    val ROTATE_DOWN = R.anim.pricing_arrow_rotate_down
}
