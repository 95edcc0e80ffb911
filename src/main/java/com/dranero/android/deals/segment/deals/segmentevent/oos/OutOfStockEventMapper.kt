/*
 * Turns cart items or promotion deals into the property map for an out-of-stock alert event. Each
 * public method first converts its input to CrossDiscountItem values, through PromotionPriceMapper
 * or toCrossDiscountItem. mapItems then takes the first item with a known quantity and, based on
 * its inventory solution type, returns a messaging map, an adjusting map or null. Null means no
 * event is sent. defaultMapper builds the shared fields from the item, the event, the screen and
 * the account id.
 */
package com.dranero.android.deals.segment.deals.segmentevent.oos

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import com.dranero.android.browsecommons.usecases.AccountUseCase
import com.dranero.android.browsedomain.outofstock.model.StockControlType
import com.dranero.android.deals.segment.model.OutOfStockMethod
import com.dranero.android.deals.segment.model.OutOfStockType
import unnamed.CartItem2
import unnamed.CrossDiscountItem
import unnamed.allComboDealTypes
import unnamed.OutOfStockEvent
import unnamed.PromotionPriceMapper
import unnamed.getIntOrZero
import unnamed.toCrossDiscountItem

class OutOfStockEventMapper(
    private val accountUseCase: AccountUseCase,
    private val mapper: PromotionPriceMapper,
) {

    private suspend fun defaultMapper(
        item: CrossDiscountItem,
        event: OutOfStockEvent,
        eventType: OutOfStockType,
        currentScreen: String?,
        referrer: String?
    ): HashMap<String, Any?> {
        // The account id is fetched again for every map built.
        val pocId = accountUseCase.getAccountId()
        // The keys must equal the event builder's method names, because BaseExecutor calls methods
        // by key name.
        return hashMapOf(
            "alertName" to event.alertName,
            "alertType" to eventType.type,
            "invoiceId" to event.invoiceId,
            "itemId" to item.itemId,
            "pocId" to pocId,
            "screenName" to currentScreen,
            "sku" to item.sku,
            "referrer" to referrer,
            "vendorItemId" to item.price?.vendorItemId
        )
    }

    suspend fun mapItemEvent(
        item: CartItem2,
        quantity: Int?,
        event: OutOfStockEvent,
        screen: String?,
        referrer: String?
    ): HashMap<String, Any?>? {
        // Only the first element of the pair from mapItem is used, and the explicit quantity is
        // passed through.
        return mapItems(listOf(mapper.mapItem(item).first), event, screen, quantity, event.type, event.quantities, referrer)
    }

    suspend fun mapItemsWithPrices(
        list: List<CartItem2>,
        event: OutOfStockEvent,
        screen: String?,
        referrer: String?
    ): HashMap<String, Any?>? {
        val comboItems = mapper.mapItems(list).map { it.first }
        // No quantity is passed, so the comparison quantity comes from event.quantities for the
        // chosen item.
        return mapItems(comboItems, event, screen, type = event.type, quantities = event.quantities, referrer = referrer)
    }

    suspend fun mapPromotions(
        promotions: List<Deals>,
        quantity: Int?,
        id: String?,
        event: OutOfStockEvent,
        screen: String?,
        referrer: String?
    ): HashMap<String, Any?>? {
        // Example: promotions yield items A, A, B and a combo deal yields C. C is dropped with its
        // deal, and the duplicate A keeps its first copy. With id "B" the list is [B]. With a null
        // id it is [A, B], and items with a null or empty id are dropped.
        val comboItems = promotions
            .filterNot { it.type in allComboDealTypes }
            .asSequence()
            .map { it.items?.map { item -> item.toCrossDiscountItem() } ?: emptyList() }
            .flatten()
            .distinctBy { it.itemId }
            .filter { id?.let { requestedId -> it.itemId == requestedId } ?: !it.itemId.isNullOrEmpty() }
            .toList()
        return mapItems(comboItems, event, screen, quantity, event.type, event.quantities, referrer)
    }

    // Only the first item with a known quantity is mapped.
    private suspend fun mapItems(
        list: List<CrossDiscountItem>,
        event: OutOfStockEvent,
        screen: String?,
        quantity: Int? = null,
        type: OutOfStockMethod = OutOfStockMethod.UserInput,
        quantities: HashMap<String, Int>,
        referrer: String?
    ): HashMap<String, Any?>? {
        // An empty list, or one where every quantity is null, returns null.
        return list
            .filter { it.quantity != null }
            .firstOrNull()
            ?.let {
                // An explicit quantity wins. Otherwise the item's entry in quantities is used,
                // looked up by an empty string when itemId is null.
                val currentQuantity = quantity ?: quantities.getIntOrZero(it.itemId.orEmpty())
                // Any stock control type other than MESSAGING or ADJUSTING gives null.
                when (it.inventorySolutionType) {
                    StockControlType.MESSAGING -> {
                        mapMessaging(it, event, screen, type, referrer)
                    }

                    StockControlType.ADJUSTING -> {
                        mapAdjustingEvent(it, event, currentQuantity, screen, referrer)
                    }

                    else -> null
                }
            }
    }

    private suspend fun mapMessaging(
        item: CrossDiscountItem,
        event: OutOfStockEvent,
        screen: String?,
        type: OutOfStockMethod,
        referrer: String?
    ): HashMap<String, Any?>? {
        // Example: item quantity 0 with type Screen yields a Messaging map. Quantity 0 with
        // UserInput, or quantity 2 with Screen, yields null.
        if (item.quantity != 0 || type != OutOfStockMethod.Screen) return null

        return defaultMapper(item, event, OutOfStockType.Messaging, screen, referrer)
    }

    private suspend fun mapAdjustingEvent(
        item: CrossDiscountItem,
        event: OutOfStockEvent,
        itemQuantity: Int,
        screen: String?,
        referrer: String?
    ): HashMap<String, Any?>? {
        // Example: item quantity 5 with currentQuantity 5 yields an Adjusting map, as does item
        // quantity 0. Item quantity 5 with currentQuantity 3 yields null.
        if (item.quantity == 0 || item.quantity == itemQuantity) return defaultMapper(item, event, OutOfStockType.Adjusting, screen, referrer)

        return null
    }
}
