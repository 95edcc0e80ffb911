/*
 * Turns a Deals promotion and the user's selected and in-cart quantities into the props for the
 * free-goods details screen. createScreenProps is the entry point: it stores the price options,
 * then builds the header cell, the minimum-condition text, the qualifying item cells, the deal
 * description, the free-goods list and the options table. It hands cells, tables, volume labels
 * and suggested prices to the injected mappers. Which texts and cells appear depends mainly on
 * hasMultipleItems and hasMinimumAmount. The priceOptions list is instance state that every call
 * reuses.
 */
package com.dranero.android.deals.features.freegoodsdetails.presentation.viewmodel

import com.dranero.android.beesdsm.beescustomerdsm.extensions.toCurrencyString
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.model.PriceOptions
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import java.util.Locale
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import unnamed.FreeGoodsDetailsScreenProps
import unnamed.ImageProps
import unnamed.ProductCellMapper
import unnamed.PromotionMapper
import unnamed.SuggestedPricePropsMapper
import unnamed.VolumeProps
import unnamed.getQuantityOrZero
import unnamed.toDealsItem
import unnamed.VolumeInfo
import com.dranero.android.deals.R

class FreeGoodsDetailsScreenPropsMapper(
    configUseCase: ConfigUseCase,
    private val freeGoodsProductCellPropsMapper: ProductCellMapper,
    private val freeGoodsOptionsTableMapper: PromotionMapper,
    private val volumeInfoMapper: VolumeInfo,
    private val suggestedPricePropsMapper: SuggestedPricePropsMapper,
) {

    /**
     * Read once at construction, and used for every currency string this mapper formats.
     */
    private val locale: Locale = configUseCase.getLocale()
    /**
     * Calling createProductCellProps or buildGroupedItems directly uses whatever options the last
     * createScreenProps call left here, or an empty list before any such call.
     */
    private val priceOptions = mutableListOf<PriceOptions>()

    fun createScreenProps(
        deals: Deals,
        selectedQuantities: HashMap<String, Int>,
        cartQuantities: HashMap<String, Int>,
        priceOptionList: List<PriceOptions>,
    ): FreeGoodsDetailsScreenProps {

        // This must run before buildGroupedItems and createProductCellProps, because both pass
        // this list to the cell mapper. It replaces the contents on each call.
        priceOptions.clear()
        priceOptions.addAll(priceOptionList)

        val freeGoodsItems = deals.freeGoodsItems
        val bonusItems = deals.sortedBonusItems
        val groupedItemsProps = buildGroupedItems(deals, selectedQuantities, cartQuantities)
        val minimumProps = createMinimumMessage(
            minimumQuantity = deals.minItemsQty,
            minimumAmount = deals.minimumAmount,
            hasMultipleItems = deals.hasMultipleItems,
            isByAmountPromotion = deals.hasMinimumAmount
        )
        val hasFreeItems = deals.hasMultipleItems

        val comboDescriptionProps = createDealMessage(deals = deals)
        val productCellProps = createProductCellProps(
            deals = deals,
            selectedQuantities = selectedQuantities,
            cartQuantities = cartQuantities
        )

        val freeGoodsItemsProps = mapFreeGoodsItems(freeGoodsItems)

        // The table gets hasFreeItems true only when the deal has neither a minimum amount nor
        // multiple items. For example, hasMinimumAmount false and hasMultipleItems false give
        // true; any other mix gives false.
        val optionsTableProps = freeGoodsOptionsTableMapper.createOptionsTable(
            bonusItems = bonusItems,
            maxQuantity = deals.maximumQuantity,
            hasFreeItems = !deals.hasMinimumAmount && !hasFreeItems
        )

        // For a single-item deal, conditionItems and conditionsDescription are both null. A
        // multi-item deal gets both, unless the minimum value it needs is missing.
        return FreeGoodsDetailsScreenProps(
            promotionProps = productCellProps,
            conditionsDescription = minimumProps,
            conditionItems = groupedItemsProps,
            itemsDescription = comboDescriptionProps,
            items = freeGoodsItemsProps,
            tableItems = optionsTableProps
        )
    }

    /**
     * Only multi-item deals get a minimum text. It uses the amount variant when the promotion is
     * by amount, and the quantity variant otherwise. If the chosen minimum is null the result is
     * null, with no fallback to the other variant. For example, multiple items, by amount and
     * minimumAmount 50.0 give the amount string with 50.0 formatted as currency for the locale.
     */
    fun createMinimumMessage(
        minimumQuantity: Int?,
        minimumAmount: Double?,
        hasMultipleItems: Boolean,
        isByAmountPromotion: Boolean
    ): ComponentProps? {
        return when {
            hasMultipleItems -> {
                when {
                    isByAmountPromotion -> {
                        minimumAmount?.let { amount ->
                            ComponentProps(
                                text = R.string.free_goods_options_category_title_minimum_amount,
                                formatValues = listOf(amount.toCurrencyString(locale)),
                            )
                        }
                    }
                    else -> {
                        minimumQuantity?.let { quantity ->
                            ComponentProps(
                                text = R.string.free_goods_options_category_title_minimum_quantity,
                                formatValues = listOf(quantity.toString()),
                            )
                        }
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Builds the description from the first of sortedBonusItems only, and returns null when there
     * is no bonus item or its bonusQty is null. Multi-item deals go to createPromotionMessage.
     * Single-item deals go to createAmountPromotionMessage, which yields null unless the deal is
     * by amount.
     */
    fun createDealMessage(deals: Deals): ComponentProps? {
        val bonusItem = deals.sortedBonusItems.firstOrNull() ?: return null
        val amount = deals.minimumAmount
        val quantity = deals.minItemsQty
        val requestedQuantity = bonusItem.bonusQty ?: return null

        return if (deals.hasMultipleItems) {
            createPromotionMessage(
                isByAmountPromotion = deals.hasMinimumAmount,
                minimumAmount = amount,
                proportionAmount = bonusItem.proportionAmount,
                minimumQuantity = quantity,
                proportion = bonusItem.proportion,
                quantity = requestedQuantity,
            )
        } else {
            createAmountPromotionMessage(
                isByAmountPromotion = deals.hasMinimumAmount,
                minimumAmount = amount,
                proportionAmount = bonusItem.proportionAmount,
                quantity = requestedQuantity,
            )
        }
    }

    /**
     * Takes the first text that matches, in this order: by amount with a proportion amount, by
     * amount without one, a quantity proportion, then a minimum quantity. A by-amount deal always
     * gets a text and ignores proportion and minimumQuantity. For example, not by amount with
     * proportion 3 and quantity 1 gives the combo-quantity text with "3" and "1". With proportion
     * null and minimumQuantity 6 it gives the dynamic text with "6" and "1".
     */
    fun createPromotionMessage(
        isByAmountPromotion: Boolean,
        minimumAmount: Double?,
        proportionAmount: Double?,
        minimumQuantity: Int?,
        proportion: Int?,
        quantity: Int,
    ): ComponentProps? {
        return when {
            isByAmountPromotion -> {
                when {
                    proportionAmount != null -> ComponentProps(
                        text = R.string.free_goods_options_category_description_combo,
                        formatValues = listOf(
                            proportionAmount.toCurrencyString(locale),
                            quantity.toString()
                        )
                    )
                    else -> {
                        // The first argument is empty when minimumAmount is null.
                        val stringFormatArgs = listOf(
                            minimumAmount?.let { it.toCurrencyString(locale) }.orEmpty(),
                            quantity.toString()
                        )
                        ComponentProps(
                            text = R.string.free_goods_options_category_description_dynamic_amount,
                            formatValues = stringFormatArgs
                        )
                    }
                }
            }
            proportion != null -> ComponentProps(
                text = R.string.free_goods_options_category_description_combo_quantity, formatValues = listOf(
                    proportion.toString(),
                    quantity.toString()
                )
            )
            minimumQuantity != null -> ComponentProps(
                text = R.string.free_goods_options_category_description_dynamic,
                formatValues = listOf(
                    minimumQuantity.toString(),
                    quantity.toString()
                )
            )
            else -> null
        }
    }

    /**
     * Follows the by-amount branch of createPromotionMessage but uses its own single-item strings.
     * A deal that is not by amount gets no text here, even though a quantity is known.
     */
    fun createAmountPromotionMessage(
        isByAmountPromotion: Boolean,
        minimumAmount: Double?,
        proportionAmount: Double?,
        quantity: Int,
    ): ComponentProps? {
        return when {
            isByAmountPromotion -> {
                when {
                    proportionAmount != null -> ComponentProps(
                        text = R.string.free_goods_options_category_description_amount_label,
                        formatValues = listOf(
                            proportionAmount.toCurrencyString(locale),
                            quantity.toString()
                        )
                    )
                    else -> {
                        ComponentProps(
                            text = R.string.free_goods_options_category_description_prefix,
                            formatValues = listOf(
                                minimumAmount?.let { it.toCurrencyString(locale) }.orEmpty(),
                                quantity.toString()
                            )
                        )
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Each free good is titled by its name. The free icon is always shown.
     */
    fun mapFreeGoodsItems(freeGoodsItems: List<CrossDiscountItem>): List<ComboListItemProps> {
        // The result keeps the order of freeGoodsItems, one entry per item.
        return freeGoodsItems.map {
            val price = it.suggestedRetailPrice
            val suggestedPriceProps = suggestedPricePropsMapper.createSuggestedPrice(price, it.packageUnitOfMeasurement)
            // A null returnable is shown as not returnable, and the volume label is formatted from
            // the item after toDealsItem converts it.
            ComboListItemProps(
                titleProps = ComponentProps(
                    value = it.name,
                ),
                imageProps = ImageProps(imageUrl = it.image),
                volumeProps = VolumeProps(volumeFormatted = volumeInfoMapper.formatLabel(it.toDealsItem()), returnable = it.returnable ?: false),
                isFree = true,
                suggestedPriceProps = suggestedPriceProps,
            )
        }.toList()
    }

    fun createProductCellProps(
        deals: Deals,
        selectedQuantities: HashMap<String, Int>,
        cartQuantities: HashMap<String, Int>,
    ): ProductCellProps<CrossDiscountItem>? {
        // The description becomes the promotion text only when it is neither null nor blank and
        // the deal has no minimum amount; otherwise it is null. Only the single-item cell below
        // uses it.
        val means = deals.description.takeIf { !it.isNullOrBlank() && !deals.hasMinimumAmount }
        return when {
            // Multi-item deals get their header cell from the deal alone, without quantities or
            // price options.
            deals.hasMultipleItems -> freeGoodsProductCellPropsMapper.mapDealToProductCell(
                deals = deals,
            )

            else -> deals.firstItem?.let {
                // Single-item deals build the cell from firstItem, so a null firstItem makes the
                // whole result null. Quantities are looked up by the item's id, and prices come
                // from pricesForUniqueId.
                val pricesForUniqueId = deals.pricesForUniqueId
                val quantity = selectedQuantities.getQuantityOrZero(it.id())
                val cartQuantity = cartQuantities.getQuantityOrZero(it.id())
                freeGoodsProductCellPropsMapper.buildProductCell(
                    item = it,
                    itemPrices = pricesForUniqueId,
                    selectedQuantity = quantity,
                    cartQuantity = cartQuantity,
                    priceOptions = priceOptions,
                    promotionDescription = means,
                    vendor = deals.vendor,
                )
            }
        }
    }

    /**
     * Only multi-item deals produce a list. It is null when the deal is single-item or its items
     * are null.
     */
    fun buildGroupedItems(
        deals: Deals,
        selectedQuantities: Map<String, Int>,
        cartQuantities: Map<String, Int>,
    ): List<ProductCellProps<CrossDiscountItem>>? {
        return when {
            deals.hasMultipleItems -> {
                val nestedItems = deals.items
                val priceMap = deals.prices?.pricesByItem
                val vendor = deals.vendor

                // mapNotNull drops items whose label has no entry in pricesByItem, or all items
                // when prices is null. The list can therefore be shorter than items, or empty. For
                // example, three items with prices for two of their labels give two cells, in item
                // order.
                nestedItems?.mapNotNull {
                    val platformId = it.id()
                    val uniqueId = it.label
                    // Quantities are looked up by id, but prices by label.
                    val quantity = selectedQuantities.getQuantityOrZero(platformId)
                    val cartQuantity = cartQuantities.getQuantityOrZero(platformId)
                    val prices = priceMap?.get(uniqueId)
                    if (prices != null) {
                        // Unlike the single-item header cell, these cells get no
                        // promotionDescription.
                        freeGoodsProductCellPropsMapper.buildProductCell(
                            item = it,
                            itemPrices = prices,
                            selectedQuantity = quantity,
                            cartQuantity = cartQuantity,
                            priceOptions = priceOptions,
                            vendor = vendor,
                        )
                    } else {
                        null
                    }
                }
            }

            else -> null
        }
    }
}
