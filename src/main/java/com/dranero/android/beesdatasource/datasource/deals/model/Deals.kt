package com.dranero.android.beesdatasource.datasource.deals.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.PromotionPriceStep

/**
 * A promotion as the deals screens, the product page and the analytics read it: its items, their
 * price steps and its bonus groups.
 */
@Parcelize
data class Deals(
    val generalId: String,
    val uniqueId: String? = null,
    val vendorDealId: String? = null,
    val platformId: String? = null,
    val type: String,
    val title: String,
    val description: String? = null,
    val image: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val minItemsQty: Int? = null,
    val availableQty: Int? = null,
    val items: List<DealsItem>? = null,
    val prices: DealsPrices? = null,
    val bonusGroupList: List<BonusGroup> = emptyList(),
    val freeGoodsItems: List<DealsItem> = emptyList(),
    val outOfStock: Boolean? = null,
    val score: Int? = null,
    val minimumAmount: Double? = null,
) : Parcelable {

    val isDiscount: Boolean
        get() = type == "DISCOUNT"

    val isFreeGood: Boolean
        get() = type == "FREE_GOOD"

    val isSteppedDiscount: Boolean
        get() = type == "STEPPED_DISCOUNT"

    /** A free good granted for an amount spent rather than for units bought. */
    val isByAmountPromotion: Boolean
        get() = minimumAmount != null

    val firstPromotionItem: DealsItem?
        get() = items?.firstOrNull()

    /** The price steps listed under the first item's id; empty when there are none. */
    val pricesFromFirstPromotionItem: List<PromotionPriceStep>
        get() = prices?.items?.get(firstPromotionItem?.itemId.orEmpty()) ?: emptyList()

    fun isFreeGoodPromotion(): Boolean = type == "FREE_GOOD" || type == "STEPPED_FREE_GOOD"
}

/**
 * A promotion's price steps: per item id, and for the whole pack.
 */
@Parcelize
data class DealsPrices(
    val items: Map<String, List<PromotionPriceStep>> = emptyMap(),
    val pack: List<PromotionPriceStep>? = null
) : Parcelable

/**
 * One step of a free-good promotion: from [stepStart] to [stepEnd] units bought, [bonusQty] of
 * [items] free.
 */
@Parcelize
data class BonusGroup(
    val stepStart: Int? = null,
    val stepEnd: Int? = null,
    val bonusQty: Int? = null,
    val items: List<BonusGroupItem>? = null
) : Parcelable

/** A free item of a bonus group and how many of it a step gives. */
@Parcelize
data class BonusGroupItem(
    val itemId: String? = null,
    val name: String? = null,
    val image: String? = null,
    val itemBonusValue: Double? = null
) : Parcelable
