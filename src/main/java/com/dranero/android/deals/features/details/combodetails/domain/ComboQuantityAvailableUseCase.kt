/*
 * Turns a combo's available quantity and its daily and monthly display limits into quantity-editor
 * state. buildQuantityState skips warnings when either limit is null. Otherwise it calls
 * buildWarnings, which picks the limit that applies and uses that enum's ordinal to index the
 * display values and resource lists. The chosen texts fill both the title and the description
 * fields.
 */
package com.dranero.android.deals.features.details.combodetails.domain

import com.dranero.android.beesdatasource.datasource.deals.model.AvailableQtyForDisplay
import unnamed.QuantityEditorState

class ComboQuantityAvailableUseCase {
    /**
     * Ordinals are used as list indexes, so DAILY must stay 0 and MONTHLY 1.
     */
    enum class LimitReached {
        DAILY,
        MONTHLY
    }

    data class QuantityWarnings(
        val maxValue : Int?,
        val warningText : Int?,
        val warningPluralText : Int?,
        val params: List<String>
    )

    fun buildWarnings(
        availableQty: Int?,
        availableQtyForDisplay: AvailableQtyForDisplay?,
        warningTextRes: List<Int>?,
        warningPluralTextRes: List<Int>?,
        dailyLimit: Int?,
        monthlyLimit: Int?
    ): QuantityWarnings {
        /**
         * Index 0 holds today and index 1 holds month, matching the LimitReached ordinals; a null
         * display gives zero for both.
         */
        val availableQtyMax: List<Int> = listOf(
            availableQtyForDisplay?.today ?: 0,
            availableQtyForDisplay?.month ?: 0
        )
        // The monthly limit takes precedence when both limits are reached
        val limitReached = listOfNotNull(
            LimitReached.MONTHLY.takeIf { (availableQty ?: 0) >= availableQtyMax[LimitReached.MONTHLY.ordinal] },
            LimitReached.DAILY.takeIf { (availableQty ?: 0) >= availableQtyMax[LimitReached.DAILY.ordinal] },
        ).firstOrNull() ?: LimitReached.MONTHLY

        /**
         * Each non-null resource list needs at least two entries, since get takes the ordinal as
         * its index.
         */
        return QuantityWarnings(
            availableQtyMax[limitReached.ordinal],
            warningTextRes?.get(limitReached.ordinal),
            warningPluralTextRes?.get(limitReached.ordinal),
            if (limitReached == LimitReached.DAILY)
                listOf(dailyLimit.toString())
            else
                listOf(monthlyLimit.toString())
        )
    }

    fun buildQuantityState(
        quantity: Int,
        availableQty: Int?,
        availableQtyForDisplay: AvailableQtyForDisplay?,
        warningTextRes: List<Int>? = null,
        warningPluralTextRes: List<Int>? = null,
        dailyLimit: Int?,
        monthlyLimit: Int?
    ): QuantityEditorState {
        // Without both limits the editor is enabled, with no warnings and no max.
        if (dailyLimit == null || monthlyLimit ==null) return QuantityEditorState(quantity, isEnabled = true)

        val warnings = buildWarnings(
            availableQty,
            availableQtyForDisplay,
            warningTextRes,
            warningPluralTextRes,
            dailyLimit,
            monthlyLimit
        )

        // Both counts are the chosen limit minus one, so a limit of 10 gives 9. The editor's
        // maxValue comes from availableQty, not from that limit.
        return QuantityEditorState(
            currentQuantity = quantity,
            quantityWarningTitle = warnings.warningText,
            quantityWarningPluralTitle = warnings.warningPluralText,
            quantityWarningTitleParams = warnings.params,
            quantityWarningDescription = warnings.warningText,
            quantityWarningPluralDescription = warnings.warningPluralText,
            quantityWarningDescriptionParams = warnings.params,
            quantityWarningDescriptionCount = warnings.maxValue?.minus(1) ?: 0,
            isEnabled = (availableQty?: 0) > 0,
            isLoading = false,
            qtyLimitedByDeal = warnings.maxValue?.minus(1) ?: 0,
            maxValue = availableQty ?: 0
        )
    }
}
