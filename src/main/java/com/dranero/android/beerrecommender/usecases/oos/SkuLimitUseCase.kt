/*
 * Chooses at most one adjusting-message label for a quantity: none for DTaaS, else the SKU-limit
 * text, else the out-of-stock text, each only while the dropdown component is hidden.
 */
package com.dranero.android.beerrecommender.usecases.oos

import unnamed.LabelProps as ComponentProps

class SkuLimitUseCase {

    operator fun invoke(
        currentQuantity: Int,
        enforcementLimit: Int?,
        isDTaaS: Boolean,
        showDropdownComponent: Boolean,
        showOutOfStockAdjustingMessage: Boolean,
        skuAdjustingMessage: String,
        oosAdjustingMessage: String
    ): ComponentProps? {

        val skuLimitReached = getSkuLimitReached(currentQuantity, enforcementLimit)

        return when {
            isDTaaS -> {
                null
            }
            // This branch is checked before the out-of-stock one, so when both apply the SKU-limit
            // message wins.
            skuLimitReached && !showDropdownComponent -> {
                ComponentProps(text = skuAdjustingMessage)
            }
            showOutOfStockAdjustingMessage && !showDropdownComponent -> {
                ComponentProps(text = oosAdjustingMessage)
            }
            else -> {
                null
            }
        }
    }

    /**
     * A limit counts only when it is set and lies between 1 and 9998. For example, limit 5 with
     * quantity 5 is reached, while a limit of 9999 or 0 never is.
     */
    private fun getSkuLimitReached(currentQuantity: Int, enforcementLimit: Int?) =
        enforcementLimit != null && enforcementLimit < SKU_UNLIMITED_VALUE && currentQuantity >= enforcementLimit && enforcementLimit > 0

    companion object {
        const val SKU_UNLIMITED_VALUE = 9999
    }
}
