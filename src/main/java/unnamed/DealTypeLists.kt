package unnamed

// Deal type codes grouped by kind of promotion.

val discountDealTypes =
  listOf(
    "DISCOUNT",
    "STEPPED_DISCOUNT"
  )

val promotionalPriceDealTypes =
  listOf("PROMOTIONAL_PRICE")

val freeGoodDealTypes =
  listOf(
    "FREE_GOOD",
    "STEPPED_FREE_GOOD"
  )

val interactiveComboDealTypes =
  listOf("INTERACTIVE_COMBO")

/**
 * INTERACTIVE_COMBO is also in interactiveComboDealTypes, so one code can match more than one
 * list.
 */
val comboDealTypes =
  listOf(
    "INTERACTIVE_COMBO",
    "FIXED_COMBO_DISCOUNT",
    "FIXED_COMBO_FREE_GOOD"
  )

/**
 * Holds short codes next to full names, so both forms match.
 */
val legacyComboDealTypes =
  listOf(
    "D",
    "FG",
    "FIXED_COMBO",
    "DT",
    "FIXED_COMBO_DISCOUNT",
    "FIXED_COMBO_FREE_GOOD"
  )

val allComboDealTypes =
  listOf(
    "D",
    "FG",
    "FIXED_COMBO",
    "DT",
    "FIXED_COMBO_DISCOUNT",
    "FIXED_COMBO_FREE_GOOD",
    "INTERACTIVE_COMBO"
  )

/**
 * Holds the same codes as discountDealTypes.
 */
val discountDealTypesAlt =
  listOf("DISCOUNT", "STEPPED_DISCOUNT")

val freeGoodDealTypesAlt =
  listOf("FREE_GOOD", "STEPPED_FREE_GOOD")

/** A coupon: the deals' events carry no product details for it. */
fun String.isCoupon(): Boolean = this == "COUPON"

/** Deals priced as a pack (the fixed combos): their events carry the pack's prices. */
fun isPackDeal(type: String): Boolean = type in allComboDealTypes

/** Deals priced from their first item (discounts, free goods, promotional prices). */
fun isFirstPromotionDeal(type: String): Boolean =
    type in discountDealTypes || type in freeGoodDealTypes || type in promotionalPriceDealTypes ||
        type == "CROSS_DISCOUNT" || type == "CROSS_STEPPED_DISCOUNT"
