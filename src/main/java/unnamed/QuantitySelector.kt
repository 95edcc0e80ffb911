package unnamed

import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ComboVO
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.Sku
import kotlin.math.min

/**
 * Sealed interface representing different types of quantity selection strategies
 * for a given product or combo item.
 *
 * This models a behavior based on availability, step size, and other restrictions.
 */
sealed interface QuantitySelector {
    /**
     * Represents a selector where no quantity selection is allowed.
     * Used when the product is not eligible, not available, or not relevant for quantity input.
     */
    object NoneSelection : QuantitySelector

    /**
     * Represents a disabled quantity selector.
     * Used when the availability or a quantity multiplier above one is missing.
     */
    object DisabledSelection : QuantitySelector

    /**
     * Represents a dropdown-style quantity selector based on:
     * - [quantityMultiplier]: Multiples allowed (e.g., 1x, 6x, etc.)
     * - [availabilityCount]: Max selectable quantity
     * - [boxSize]: Size of a full box or maximum limit for the SKU
     */
    data class Dropdown(
        val quantityMultiplier: Int,
        val availabilityCount: Int,
        val boxSize: Int,
    ) : QuantitySelector

    /**
     * Maps SKU or combo state to the selector the product card renders.
     */
    companion object Factory {
        /**
         * Creates a [QuantitySelector] instance for a standard [Sku].
         *
         * @param properties ProductCard-specific properties like challenge status and execution method.
         * @param sku The SKU being evaluated for quantity selection.
         * @return A suitable [QuantitySelector] based on SKU and product state.
         */
        fun forSku(
            properties: ProductCardProperties,
            sku: Sku,
        ): QuantitySelector {
            // If challenge failed, available, or already completed, no quantity can be selected
            if (listOf(
                    ChallengeStatusEnum.FAILED,
                    ChallengeStatusEnum.AVAILABLE,
                    ChallengeStatusEnum.COMPLETED,
                ).contains(properties.challengeStatus)
            ) return NoneSelection

            // For PURCHASE_MULTIPLE, quantity input stops once actual progression reaches the
            // goal.
            val isPurchaseMultipleAndGoalCompleted =
                properties.executionMethod == ExecutionMethodEnum.PURCHASE_MULTIPLE && sku.progression.actual >= sku.progression.goal
            // Plain PURCHASE never offers a quantity selector.
            val isOrderable = properties.executionMethod == ExecutionMethodEnum.PURCHASE

            // If product type doesn't allow quantity updates, return a NoneSelection
            if (isPurchaseMultipleAndGoalCompleted || isOrderable) return NoneSelection

            // SKUs always take the challenge path, so the box size is trimmed by one multiplier
            // step unless multiple challenge packages are enabled.
            return createDropdown(
                quantityMultiplier = sku.quantityMultiplier,
                availabilityCount = sku.availabilityCount,
                boxSize = sku.boxSize,
                isChallenge = true,
                isChallengeMultiplePackagesEnabled = properties.isChallengesMultiplePackagesEnabled,
            )
        }

        /**
         * Creates a [QuantitySelector] instance specifically for a [ComboVO].
         *
         * @param comboVO The combo item with quantity rules.
         * @param isRedeemMultiplePackagesEnabled Flag that enables selecting more than one package.
         * @return A selector for the combo, treated as redeemable.
         */
        fun forCombo(
            comboVO: ComboVO,
            isRedeemMultiplePackagesEnabled: Boolean,
        ): QuantitySelector {
            // Combos cap by maxOrderQuantity and take the redeem path instead of the challenge
            // one.
            return createDropdown(
                quantityMultiplier = comboVO.quantityMultiplier,
                availabilityCount = comboVO.availabilityCount,
                boxSize = comboVO.maxOrderQuantity,
                isRedeemable = true,
                isRedeemMultiplePackagesEnabled = isRedeemMultiplePackagesEnabled,
            )
        }

        /**
         * Helper that determines the appropriate [QuantitySelector] subtype
         * based on provided product attributes.
         *
         * @param quantityMultiplier Step size for quantity increments.
         * @param availabilityCount Current stock availability.
         * @param boxSize Maximum allowed quantity per SKU.
         * @param isRedeemable True if it's a combo or reward.
         * @param isChallenge True if used in a loyalty or promotional challenge.
         * @param isChallengeMultiplePackagesEnabled Allows multiple challenge packages.
         * @param isRedeemMultiplePackagesEnabled Allows multiple redeem packages.
         * @return A [QuantitySelector] type based on eligibility and availability.
         */
        fun createDropdown(
            quantityMultiplier: Int?,
            availabilityCount: Int?,
            boxSize: Int?,
            isRedeemable: Boolean = false,
            isChallenge: Boolean = false,
            isChallengeMultiplePackagesEnabled: Boolean = false,
            isRedeemMultiplePackagesEnabled: Boolean = false,
        ): QuantitySelector {
            // A null availability or multiplier, or a multiplier of 1 or less, yields
            // DisabledSelection.
            return if (isMultipleOrderable(availabilityCount, quantityMultiplier)) {
                // ensure non-null multiplier and availability
                val multiplier = quantityMultiplier!!
                // These !! cannot throw, because isMultipleOrderable already checked both for
                // null.
                val availability = availabilityCount!!

                val adjustedBoxSize =
                    when {
                        // A missing or non-positive box size means no box cap, so stock alone
                        // bounds the quantity.
                        boxSize == null || boxSize <= 0 -> availability
                        // && binds tighter than ||. Either single-package case reserves one step:
                        // box 24, multiplier 6 gives 18.
                        isRedeemable && !isRedeemMultiplePackagesEnabled || isChallenge && !isChallengeMultiplePackagesEnabled -> boxSize - multiplier
                        else -> boxSize
                    }

                // Example: stock 30 and adjusted box 18 give 18. A box smaller than the multiplier
                // makes this negative, e.g. box 4 and multiplier 6 give -2.
                val maxAvailableQty = min(availability, adjustedBoxSize)
                // availabilityCount carries the capped maximum, not raw stock. boxSize keeps the
                // unadjusted value, with null stored as 0.
                Dropdown(
                    quantityMultiplier = multiplier,
                    availabilityCount = maxAvailableQty,
                    boxSize = boxSize ?: 0,
                )
            } else {
                // If multiple quantities can't be ordered, return disabled
                DisabledSelection
            }
        }

        /**
         * Determines whether a product can be ordered in bulk (more than one unit).
         *
         * @param availabilityCount Available stock count.
         * @param quantityMultiplier Number of items per purchase unit.
         * @return True if the product supports multiple quantities.
         */
        fun isMultipleOrderable(
            availabilityCount: Int?,
            quantityMultiplier: Int?,
        ) = availabilityCount != null && quantityMultiplier != null && quantityMultiplier > 1
    }
}
