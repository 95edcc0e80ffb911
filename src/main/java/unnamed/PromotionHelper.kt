/*
 * Maps promotion type codes to categories and decides which prices to expose, reading two
 * BrowseFlags values on each call. postOffPriceEnabled switches between two exclusive price paths:
 * discounted prices show only when it is off, promotional and first-step prices only when it is
 * on. unifiedPromotionICEnabled controls interactive combo types and deal labels.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import java.util.Date

class PromotionHelper(
    private val settings: ConfigUseCase,
    private val browseFlags: BrowseFlags
) {

    /**
     * Collapses raw types into PROMOTION_* groups, e.g. STEPPED_DISCOUNT gives PROMOTION_DISCOUNT
     * and FIXED_COMBO_FREE_GOOD gives PROMOTION_COMBO; unknown types pass through unchanged.
     */
    fun toPromotionType(type: String): String {
        return when (type) {
            "FREE_GOOD" -> "PROMOTION_FREE_GOOD"
            "FIXED_COMBO_DISCOUNT" -> "PROMOTION_COMBO"
            "FIXED_COMBO_FREE_GOOD" -> "PROMOTION_COMBO"
            "INTERACTIVE_COMBO" -> {
                if (isInteractiveComboEnabled()) {
                    "INTERACTIVE_COMBO"
                } else {
                    "MIX_AND_MATCH"
                }
            }
            "CROSS_DISCOUNT" -> "PROMOTION_DISCOUNT"
            "STEPPED_DISCOUNT" -> "PROMOTION_DISCOUNT"
            "STEPPED_FREE_GOOD" -> "PROMOTION_FREE_GOOD"
            "CROSS_STEPPED_DISCOUNT" -> "PROMOTION_DISCOUNT"
            "DISCOUNT" -> "PROMOTION_DISCOUNT"
            else -> type
        }
    }

    fun getPriceInfoPrice(priceInfo: Price): Double? {
        return getVisibleDiscountedPrice(priceInfo.discountPrice)
    }

    fun getPromotionPrice(promotion: CartItem?): Double? {
        return getVisiblePrice(promotion?.promotionalPrice)
    }

    fun getFirstStepPrice(promotion: Deals): Double? {
        return getVisiblePrice(promotion.pricesFromFirstPromotionItem.firstOrNull()?.promotionalPrice)
    }

    /**
     * Returns the price only when postOffPriceEnabled is false, the reverse of getVisiblePrice; a
     * null input stays null either way.
     */
    fun getVisibleDiscountedPrice(discountedPrice: Double?): Double? {
        if (isPostOffPriceEnabled()) return null
        return discountedPrice
    }

    private fun getVisiblePrice(price: Double?): Double? {
        if (!isPostOffPriceEnabled()) return null
        return price
    }

    fun getCurrency(): String {
        return settings.getCurrencyCode()
    }

    /**
     * Counts from the current moment to endDate through DateUtil, so the same endDate yields
     * different values over time.
     */
    fun getDaysUntil(endDate: String): Double {
        return DateUtil.daysBetween(Date(), endDate)
    }

    /**
     * Anything other than DISCOUNT or FREE_GOOD is labelled as a combo, reading Mix and Match when
     * unified interactive combos are off and Combos when on.
     */
    fun getDealTypeLabel(type: DealType): String {
        return when (type) {
            DealType.DISCOUNT -> "Discounts"
            DealType.FREE_GOOD -> "Free Goods"
            else -> if (isComboMode()) "Mix and Match" else "Combos"
        }
    }

    /**
     * By-amount deals take FREE_GOOD_BY_AMOUNT before their type is looked at.
     */
    fun getPromotionType(deals: Deals): String {
        return if (deals.isByAmountPromotion)
            "FREE_GOOD_BY_AMOUNT"
        else
            normalizeType(deals.type)
    }

    /**
     * Unlike toPromotionType, keeps combo and cross distinctions: FIXED_COMBO_DISCOUNT becomes
     * COMBO_DISCOUNT, CROSS_STEPPED_DISCOUNT becomes CROSS_DISCOUNT, and DISCOUNT passes through.
     */
    fun normalizeType(type: String): String {
        return when (type) {
            "FIXED_COMBO_DISCOUNT" -> "COMBO_DISCOUNT"
            "INTERACTIVE_COMBO" -> {
                if (isInteractiveComboEnabled()) {
                    "INTERACTIVE_COMBO"
                } else {
                    "MIX_AND_MATCH"
                }
            }
            "CROSS_DISCOUNT" -> "CROSS_DISCOUNT"
            "CROSS_STEPPED_DISCOUNT" -> "CROSS_DISCOUNT"
            "STEPPED_FREE_GOOD" -> "PROMOTION_FREE_GOOD"
            "FIXED_COMBO_FREE_GOOD" -> "COMBO_FREE_GOOD"
            else -> type
        }
    }

    private fun isPostOffPriceEnabled() = browseFlags.postOffPriceEnabled

    private fun isInteractiveComboEnabled() = browseFlags.unifiedPromotionICEnabled

    private fun isComboMode() = browseFlags.unifiedPromotionICEnabled.not()
}
