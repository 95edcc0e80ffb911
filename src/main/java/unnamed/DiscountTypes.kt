/*
 * Holds fixed lists of promotion type code strings, grouped by kind.
 */
package unnamed

object DiscountTypes {

    val crossDiscountTypes = listOf(
        "CROSS_DISCOUNT",
        "CROSS_STEPPED_DISCOUNT"
    )

    val discountTypes: List<String> = listOf(
        "DISCOUNT",
        "STEPPED_DISCOUNT"
    )

    val promotionalPriceTypes: List<String> = listOf(
        "PROMOTIONAL_PRICE"
    )

    val freeGoodTypes: List<String> = listOf(
        "FREE_GOOD",
        "STEPPED_FREE_GOOD"
    )

    /**
     * Holds only INTERACTIVE_COMBO, while comboTypes also has the two fixed combo codes.
     */
    val interactiveComboOnlyTypes = listOf("INTERACTIVE_COMBO")
    val comboTypes: List<String> = listOf(
        "INTERACTIVE_COMBO",
        "FIXED_COMBO_DISCOUNT",
        "FIXED_COMBO_FREE_GOOD"
    )
    /**
     * Mixes short codes such as D, FG and DT with full names.
     */
    val discountAndComboTypes: List<String> = listOf(
        "D",
        "FG",
        "FIXED_COMBO",
        "DT",
        "FIXED_COMBO_DISCOUNT",
        "FIXED_COMBO_FREE_GOOD"
    )

    /**
     * FIXED_COMBO_DISCOUNT and FIXED_COMBO_FREE_GOOD each appear twice, so the list size exceeds
     * its distinct code count.
     */
    private val allComboTypes: List<String> = listOf(
        "FIXED_COMBO_DISCOUNT",
        "FIXED_COMBO_FREE_GOOD",
        "FIXED_COMBO",
        "DT",
        "FIXED_COMBO_DISCOUNT",
        "FIXED_COMBO_FREE_GOOD",
        "INTERACTIVE_COMBO"
    )

    /**
     * Contains the same two codes as discountTypes.
     */
    private val steppedDiscountTypes: List<String> = listOf(
        "DISCOUNT",
        "STEPPED_DISCOUNT"
    )

    /**
     * Contains the same two codes as freeGoodTypes.
     */
    private val steppedFreeGoodTypes: List<String> = listOf(
        "FREE_GOOD",
        "STEPPED_FREE_GOOD"
    )
}
