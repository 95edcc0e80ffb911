/*
 * Turns promotion price steps and a cart quantity into a discount cue for display. buildCue first
 * calls buildDiscountProps, which checks whether cues apply (pallets off, feature flag on, stepped
 * or regular discount) and gets props from the mapper. mapQuantityBoundCue then picks a
 * minimum-quantity, maximum-quantity or savings message, handing the savings case to
 * formatDiscountCue. An empty ComponentProps means no cue text, while null from buildCue means
 * cues are disabled.
 */
package unnamed

import com.dranero.android.browsecommons.shared_components.DiscountCuesProps
import com.dranero.android.sdk.commons.extensions.formatCurrency
import com.dranero.android.browsecommons.usecases.ConfigUseCase

class DiscountCueProvider(
    private val discountCuesMapper: DiscountCuesMapper,
    private val browseFlags: BrowseFlags,
    private val configUseCase: ConfigUseCase
) {
    /**
     * Formats a discount cue based on quantity and discount amount.
     */
    fun formatDiscountCue(
        props: DiscountCuesProps,
        quantity: Int,
        discountAmount: Double
    ): ComponentProps {

        // Savings for the whole line: 3 units at 1.50 each gives 4.50, which is formatted in the
        // props' locale along with the per-unit 1.50.
        val totalItemDiscount = quantity * discountAmount

        val discountStr = props.locale.formatCurrency(totalItemDiscount)
        val perUnitStr = props.locale.formatCurrency(discountAmount)

        return when {
            // A zero total, from a zero quantity or a zero amount, yields empty props rather than
            // a zero-value message.
            totalItemDiscount == 0.0 -> ComponentProps()

            props.showPricePerUnit -> {
                ComponentProps(
                    text = R.string.discount_cue_total_per_unit,
                    formatValues = listOf(discountStr, perUnitStr)
                )
            }

            else -> {
                ComponentProps(
                    text = R.string.discount_cue_total,
                    formatValues = listOf(discountStr)
                )
            }
        }
    }

    /**
     * Maps discount quantity ranges to discount cues.
     */
    fun mapQuantityBoundCue(
        props: DiscountCuesProps
    ): ComponentProps {

        val quantity = props.quantity
        // The first step whose inclusive bounds contain the quantity wins; with quantity 5 and
        // steps 1..4 and 5..9, the second is chosen.
        val matchingStep = props.ranges.firstOrNull { step ->
            quantity >= step.stepStart && quantity <= step.stepEnd
        }

        val minQty = props.discountStart
        val maxQty = props.discountFinish
        // With no matching step the amount is 0.0, which formatDiscountCue turns into empty props.
        val discountAmount = matchingStep?.discountAmount ?: 0.0

        return when {

            // Below the minimum, e.g. quantity 2 with discountStart 4, the cue asks for at least 4
            // units; this check runs before the maximum check.
            minQty != null && quantity < minQty -> {
                ComponentProps(
                    text = R.string.discount_cue_min_quantity,
                    formatValues = listOf(minQty.toString())
                )
            }

            // A maximum below 1 is ignored, so a discountFinish of 0 never triggers the cap
            // message.
            maxQty != null && quantity > maxQty && maxQty >= 1 -> {
                ComponentProps(
                    text = R.string.discount_cue_max_quantity,
                    formatValues = listOf(maxQty.toString())
                )
            }

            // Savings appear only when showAbsoluteNumbers is set; otherwise an in-range quantity
            // gets empty props.
            props.showAbsoluteNumbers -> {
                formatDiscountCue(
                    props = props,
                    quantity = quantity,
                    discountAmount = discountAmount
                )
            }

            else -> {
                ComponentProps()
            }
        }
    }

    fun buildDiscountProps(
        quantity: Int,
        prices: List<PromotionPriceStep>,
        isSteppedDiscount: Boolean,
        isRegularDiscount: Boolean = false,
        palletsOn: Boolean? = false
    ): DiscountCuesProps? {

        // palletsOn must be exactly false; a null value disables cues just as true does.
        val enabled =
            palletsOn == false &&
                    browseFlags.discountCuesEnabled &&
                    (isSteppedDiscount || isRegularDiscount)

        return if (!enabled) {
            null
        } else {
            discountCuesMapper.createProps(
                prices = prices,
                quantity = quantity,
                locale = configUseCase.getLocale(),
                showAbsoluteNumbers = browseFlags.discountInAbsoluteNumbersEnabled,
                isRegularDiscount = isRegularDiscount
            )
        }
    }
    fun buildCue(
        quantity: Int,
        prices: List<PromotionPriceStep>,
        isSteppedDiscount: Boolean,
        isRegularDiscount: Boolean = false,
        palletsOn: Boolean? = false
    ): ComponentProps? {

        val props = buildDiscountProps(
            quantity = quantity,
            prices = prices,
            isSteppedDiscount = isSteppedDiscount,
            isRegularDiscount = isRegularDiscount,
            palletsOn = palletsOn
        )

        // Null props pass through as null, so callers can tell disabled cues apart from an empty
        // cue.
        return props?.let { mapQuantityBoundCue(it) }
    }
}
