/*
 * Turns cross-discount condition progress into UI props: a progress counter with a label and a
 * style, plus an optional card section holding the item name and a promotion price. The two entry
 * points, buildCrossDiscountStateFromItem and buildConditionState, first ask the
 * condition-progress use case for a ConditionProgress. They then pass its count and state to
 * buildProgressCounter, which takes the label from buildProgressMessage and the style from
 * buildProgressIcon. Only the item-based path can add the card section, whose price comes from
 * calculatePromotionPrice through PriceUseCase. The mapper keeps no mutable state, so its methods
 * can be called in any order.
 */
package unnamed

import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterProps
import com.dranero.android.browsecommons.compose.crossdiscountcomponent.progressbarcounter.ProgressCounterStyle
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.PriceUseCase
import com.dranero.android.browsedomain.crossdiscount.model.ProgressBarCountState

/**
 * Mapper for Cross Discount progress counter and state building logic.
 * Uses dedicated CrossDiscountConditionProgressUseCase for condition progress calculations.
 */
class CrossDiscountProgressMapper(
    private val getCrossDiscountConditionProgress: CrossDiscountConditionProgressUseCase,
    private val priceUseCase: PriceUseCase,
    private val checkSteppedDiscountPriceUseCase: CheckSteppedDiscountPriceUseCase
) {

    /**
     * Builds a CrossDiscountProps from the given parameters.
     */
    fun buildCrossDiscountState(
        crossDiscountItem: CrossDiscountItem,
        itemPrices: List<ItemPrice>,
        targetQuantity: Int,
        conditionProgress: ConditionProgress,
        minQuantity: Int
    ): CrossDiscountProps {
        // All three values come from one ConditionProgress, so the counter and the card's
        // visibility always describe the same moment.
        val gottenCount = conditionProgress.currentCount
        val state = conditionProgress.currentProgressState
        val shouldShowDiscountItem = conditionProgress.shouldShowDiscountItem

        // minQuantity is passed on here, so the counter's minCount matches the lower bound used
        // when the progress was computed.
        val progressCounter = buildProgressCounter(gottenCount, targetQuantity, state, minQuantity)

        // The card section and its price work are skipped entirely unless the progress says the
        // discount item should show.
        val crossDiscountSection = if (shouldShowDiscountItem) {
            val promotionPrice = calculatePromotionPrice(itemPrices)

            CrossDiscountSection(
                title = LabelProps(text = crossDiscountItem.name),
                price = promotionPrice,
                showMore = LabelProps(textRes = CrossDiscountStrings.discountQuantityLabel)
            )
        } else {
            // With a null section the result carries only the progress counter.
            null
        }

        return CrossDiscountProps(
            crossDiscountCardProps = crossDiscountSection,
            progressProps = progressCounter
        )
    }

    /**
     * Calculates the promotion price using PriceUseCase.
     */

    fun calculatePromotionPrice(itemPrices: List<ItemPrice>): Price? {
        // DiscountRangesOption is the only option requested from the price calculation.
        val priceOptions = arrayListOf<PriceOptions>(PriceOptions.DiscountRangesOption)

        val isStepped = checkSteppedDiscountPriceUseCase(itemPrices, true)

        // Each ItemPrice becomes one step, in list order, so the step list is as long as
        // itemPrices.
        val tieredPromotionPriceSteps = itemPrices.map { it.toPromotionPriceStep() }

        // The steps and the stepped flag both come from the same list, so they agree on which
        // items are stepped.
        return priceUseCase.calculatePrice(
            prices = tieredPromotionPriceSteps,
            quantity = 0,
            options = priceOptions,
            isSteppedDiscount = isStepped
        )
    }


    /**
     * Builds a progress counter with its message and style.
     */
    fun buildProgressCounter(
        currentCount: Int,
        targetQuantity: Int,
        currentProgressState: ProgressBarCountState,
        minQuantity: Int = 0
    ): ProgressCounterProps {
        // The label and the style both branch on the same state, so they cannot disagree about
        // which state is shown.
        val message = buildProgressMessage(currentProgressState, currentCount, targetQuantity)
        val icon = buildProgressIcon(currentProgressState)

        return ProgressCounterProps(
            count = currentCount,
            maxCount = targetQuantity,
            minCount = minQuantity,
            label = message,
            styleState = icon
        )
    }


    /**
     * Builds the progress message for the counter.
     */
    fun buildProgressMessage(
        currentProgressState: ProgressBarCountState,
        currentCount: Int,
        targetQuantity: Int
    ): ComponentProps? {
        // This when is used as a value and has no else branch, so it must cover every
        // ProgressBarCountState; adding a state will not compile until a branch is added here and
        // in buildProgressIcon.
        return when (currentProgressState) {
            ProgressBarCountState.IN_PROGRESS -> {
                // IN_PROGRESS can still show the target-reached text: with a count of 3 and a
                // target of 3 this branch is taken, while 2 of 3 falls to inProgressMessage. Every
                // message gets the count and then the target as strings, e.g. "2", "3".
                if (currentCount == targetQuantity) {
                    ComponentProps(text = CrossDiscountStrings.targetReachedMessage, formatValues = listOf(currentCount.toString(), targetQuantity.toString()))
                } else {
                    ComponentProps(text = CrossDiscountStrings.inProgressMessage, formatValues = listOf(currentCount.toString(), targetQuantity.toString()))
                }

            }
            // CHECKED always uses the checked text, whatever the count is.
            ProgressBarCountState.CHECKED -> ComponentProps(text = CrossDiscountStrings.checkedMessage, formatValues = listOf(currentCount.toString(), targetQuantity.toString()))
        }
    }

    /**
     * Builds the style for the progress counter.
     */
    fun buildProgressIcon(currentProgressState: ProgressBarCountState): ProgressCounterStyle {
        return when (currentProgressState) {
            // IN_PROGRESS keeps the default style even when the count equals the target; only
            // CHECKED switches to the success style.
            ProgressBarCountState.IN_PROGRESS -> ProgressCounterStyle.DefaultState
            ProgressBarCountState.CHECKED -> ProgressCounterStyle.SuccessState
        }
    }


    /**
     * Builds a CrossDiscountProps for condition-based scenarios.
     * This creates props with only the progress counter based on selected quantity and cart quantity,
     * or null when there is no target quantity.
     */
    fun buildConditionState(
        conditionSelectedQuantity: Int,
        conditionCartQuantity: Int,
        conditionTargetQuantity: Int?,
        minQuantity: Int = 0
    ): CrossDiscountProps? {
        // A missing target returns null before the use case is called.
        val targetQuantity = conditionTargetQuantity ?: return null

        val conditionProgress = getCrossDiscountConditionProgress.getConditionProgress(
            selectedQuantity = conditionSelectedQuantity,
            cartQuantity = conditionCartQuantity,
            targetQuantity = targetQuantity,
            minQuantity = minQuantity
        )

        val progressCounter = buildProgressCounter(
            currentCount = conditionProgress.currentCount,
            targetQuantity = targetQuantity,
            currentProgressState = conditionProgress.currentProgressState
        )

        // Only the progress counter is set here; this path never builds a card section.
        return CrossDiscountProps(
            progressProps = progressCounter
        )
    }

    /**
     * Computes the condition progress and builds the cross discount props from it.
     * Returns null when the item or the discount start is missing.
     */
    fun buildCrossDiscountStateFromItem(
        crossDiscountItem: CrossDiscountItem?,
        itemPrices: List<ItemPrice>,
        conditionSelectedQuantity: Int,
        conditionCartQuantity: Int,
        conditionDiscountStart: Int?,
        minQuantity: Int = 0
    ): CrossDiscountProps? {
        // If either value is missing, the method returns null without computing any progress.
        if (crossDiscountItem == null || conditionDiscountStart == null) return null

        // The discount start serves as the target, so a start of 5 gives the counter a maxCount of
        // 5.
        val conditionProgress = getCrossDiscountConditionProgress.getConditionProgress(
            selectedQuantity = conditionSelectedQuantity,
            cartQuantity = conditionCartQuantity,
            targetQuantity = conditionDiscountStart,
            minQuantity = minQuantity
        )

        return buildCrossDiscountState(
            crossDiscountItem = crossDiscountItem,
            itemPrices = itemPrices,
            targetQuantity = conditionDiscountStart,
            conditionProgress = conditionProgress,
            minQuantity = minQuantity
        )
    }

    companion object {
        const val MAX_PROGRESS_SEGMENTS = 8
    }
}
