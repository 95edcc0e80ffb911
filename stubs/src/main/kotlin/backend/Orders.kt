// Backend stand-in (the app's REST services have no server here): the order service of the seed accounts.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Places orders of the carts the stand-in keeps, and lists them (seed: backend/orders.json, each
 * vendor's minimum order):
 * - POST /orders             {accountId, cartId, paymentMethod, vendorPaymentMethod, paymentTerm, delivery: {deliveryType, deliveryDate},
 *   freeGoods: [{id, portionQuantity, discount: {hashcode}}] (of those the priced cart offers), …}
 * - POST /orders/same-store  {cart: [{id, payment: {id, vendorPaymentMethod, debitPaymentTerm}, …}], delivery, notes}
 * - GET  /orders?accountId=  the account's orders, oldest first
 * - GET  /orders/history?accountId=&page=&pageSize=[&status=…][&excludeStatus=…]  one zero-based page of the
 *   account's orders (seed history and placed ones), newest first, as the order list projection, those of
 *   the given statuses or of none of the excluded ones
 * - GET  /api/v1/ticket-form/v1/orders?accountId=  the account's orders (seed history and placed ones) that a support
 *   request can be about, newest first: id, status, the vendor that delivers and the delivery date
 * - GET  /orders/history/{orderNumber}?accountId=  one of the account's orders with its lines (named from the
 *   catalogue, at the prices it was placed at), totals (the tax is what the total adds to the subtotal),
 *   delivery, payment and whether it may still be cancelled (an order not yet on its way)
 * - GET  /orders/cancellation-reasons?accountId=  the reasons a customer may give (seed `cancellationReasons`)
 * - POST /orders/cancellation  {orderNumber, accountId, reason}  cancels an order of the account that is not yet
 *   on its way (409 otherwise, 404 for another account's order) and keeps the reason
 * - PATCH /orders/edit  {orderNumber, accountId, items: [{vendorItemId, quantity}], deliveryDate}  sets the
 *   quantities of lines of an order not yet on its way (0 removes a line, one line at least stays; the totals
 *   follow, the tax at the order's rate) or moves a delivered (not picked up) one to another of the account's
 *   delivery dates with its vendor; its details tell what may still change (`editableSections`)
 * - GET  /orders/delivery-dates?accountId=&orderNumber=  an order's delivery date and the dates it may move to
 * - GET  /sub-clients?accountId=  the businesses the account may order for (seed), each with its tax id
 * - GET  /pickup-dates?accountId=&vendorId=  the vendor's pickup place and its pickup days of the next two weeks
 * An order is refused (400, `messages` with text, title and module) when its cart is not the
 * account's or is empty, its subtotal is under the vendor's minimum order, its payment method is not
 * one of the vendor's, or its delivery date is not one of the account's delivery dates with the vendor, or a pickup date not one of the vendor's pickup days. A placed
 * order is kept and its cart dropped.
 */
internal class Orders(
    seed: JsonObject,
    private val account: (String) -> JsonObject,
    private val pricedCart: (String) -> JsonObject?,
    private val dropCart: (String) -> Unit,
    private val paymentMethods: (JsonObject, String) -> JsonArray,
    private val deliveryDates: (JsonObject, String) -> List<String>,
    private val productName: (String) -> String?
) {
    class Refused(val module: String, val title: String, val text: String) : Exception(text)

    private val minimumOrders: Map<String, BigDecimal> = seed.getAsJsonArray("minimumOrders")
        .associate { it.asJsonObject["vendorId"].asString to it.asJsonObject["value"].asBigDecimal }
    private val orders = mutableListOf<JsonObject>()
    /** Orders of the seed accounts placed before the stand-in started (the order history's seed). */
    private val pastOrders: List<JsonObject> = seed.getAsJsonArray("history")?.map { it.asJsonObject }.orEmpty()
    private val subClients: List<JsonObject> = seed.getAsJsonArray("subClients").map { it.asJsonObject }
    private val cancellationReasons: JsonArray = seed.getAsJsonArray("cancellationReasons") ?: JsonArray()

    private val pickupPoints: List<JsonObject> = seed.getAsJsonArray("pickupPoints").map { it.asJsonObject }

    /** The vendor's pickup place and days of the next two weeks; a vendor without one is not found. */
    fun pickupDates(accountId: String, vendorId: String): JsonObject {
        account(accountId)
        val point = pickupPoints.firstOrNull { it["vendorId"].asString == vendorId }
            ?: throw BackendStandIn.HttpError(404, "vendor $vendorId has no pickup place")
        return JsonObject().apply {
            add("location", point.getAsJsonObject("location"))
            add("pickupDates", JsonArray().apply {
                pickupDays(vendorId).forEach { date ->
                    add(JsonObject().apply {
                        addProperty("pickupDate", date)
                        add("businessHour", JsonObject().apply {
                            addProperty("dayOfWeek", java.time.LocalDate.parse(date).dayOfWeek.name)
                            addProperty("startTime", point["startTime"].asString)
                            addProperty("endTime", point["endTime"].asString)
                        })
                    })
                }
            })
        }
    }

    /** The vendor's minimum order value; null for a vendor without one. */
    fun minimumOf(vendorId: String): BigDecimal? = minimumOrders[vendorId]

    /** Whether the vendor has a pickup place (its carts' pricing allows pickup). */
    fun allowsPickup(vendorId: String): Boolean = pickupPoints.any { it["vendorId"].asString == vendorId }

    private fun pickupDays(vendorId: String): List<String> {
        val days = pickupPoints.firstOrNull { it["vendorId"].asString == vendorId }
            ?.getAsJsonArray("days")?.map { java.time.DayOfWeek.valueOf(it.asString) }.orEmpty()
        val today = java.time.LocalDate.now()
        return (1L..14L).map { today.plusDays(it) }.filter { it.dayOfWeek in days }.map { it.toString() }
    }

    fun subClients(accountId: String) = JsonObject().apply {
        account(accountId)
        add("subClients", JsonArray().apply {
            subClients.filter { it["accountId"].asString == accountId }
                .forEach { add(it.deepCopy().apply { remove("accountId") }) }
        })
    }

    fun ordersOf(accountId: String): List<JsonObject> = orders.filter { it["accountId"].asString == accountId }

    /** Every order the account placed: the seed's history and those placed here. */
    fun placedOf(accountId: String): List<JsonObject> = pastOrders.filter { it["accountId"].asString == accountId } + ordersOf(accountId)

    fun list(accountId: String) = JsonArray().apply { account(accountId); ordersOf(accountId).forEach { add(it) } }

    /** The account's orders as the support request's order choice lists them, newest first. */
    fun supportOrders(accountId: String) = JsonArray().apply {
        account(accountId)
        (pastOrders.filter { it["accountId"].asString == accountId } + ordersOf(accountId))
            .sortedByDescending { it.text("placementDate") }
            .forEach { order ->
                add(JsonObject().apply {
                    addProperty("id", order.text("orderNumber"))
                    addProperty("status", order.text("status"))
                    addProperty("deliveredBy", order.text("vendorId"))
                    addProperty("deliveredOn", order.text("deliveryDate"))
                })
            }
    }

    /** A page of the account's orders, newest first, filtered by status, in the list projection. */
    fun history(accountId: String, page: Int, pageSize: Int, status: List<String>, excludeStatus: List<String>): JsonObject {
        account(accountId)
        if (page < 0 || pageSize <= 0) throw BackendStandIn.HttpError(400, "page and pageSize must be positive")
        val matching = (pastOrders.filter { it["accountId"].asString == accountId } + ordersOf(accountId))
            .filter { (status.isEmpty() || it.text("status") in status) && it.text("status") !in excludeStatus }
            .sortedByDescending { it.text("placementDate") }
        return JsonObject().apply {
            add("orders", JsonArray().apply {
                matching.drop(page * pageSize).take(pageSize).forEach { order ->
                    add(JsonObject().apply {
                        addProperty("orderNumber", order.text("orderNumber"))
                        addProperty("status", order.text("status"))
                        addProperty("placementDate", order.text("placementDate"))
                        add("delivery", JsonObject().apply {
                            addProperty("type", order.text("deliveryType"))
                            order.text("deliveryDate")?.let { addProperty("date", it) }
                        })
                        add("vendor", JsonObject().apply { addProperty("id", order.text("vendorId")) })
                        add("summary", JsonObject().apply { add("total", order["total"]) })
                    })
                }
            })
            add("pagination", JsonObject().apply {
                addProperty("page", page)
                addProperty("pageSize", pageSize)
                addProperty("totalPages", (matching.size + pageSize - 1) / pageSize)
            })
        }
    }

    /**
     * The invoice lines of one of the account's orders, for a product exchange (the ticket-form service's shape: `data`
     * with `pagination`); null for an order that was not delivered (it has no invoice). An order of another account is
     * not found.
     */
    fun invoiceLines(accountId: String, orderNumber: String): JsonObject? {
        account(accountId)
        val order = (pastOrders + orders).firstOrNull { it.text("orderNumber") == orderNumber && it.text("accountId") == accountId }
            ?: throw BackendStandIn.HttpError(404, "order $orderNumber is not one of the account's")
        if (order.text("status") != "DELIVERED") return null
        val lines = order.getAsJsonArray("lineItems").map { it.asJsonObject }
        return JsonObject().apply {
            add("data", JsonArray().apply {
                lines.forEach { line ->
                    add(JsonObject().apply {
                        addProperty("customerInvoiceNumber", "INV-$orderNumber")
                        addProperty("invoiceId", "inv-$orderNumber")
                        addProperty("itemId", line.text("id"))
                        addProperty("code", line.text("id"))
                        addProperty("itemName", productName(line["id"].asString))
                        addProperty("quantity", line["quantity"].asInt)
                        add("price", line["price"])
                        add("subtotal", line["total"])
                        add("total", line["total"])
                        add("vendor", JsonObject().apply {
                            addProperty("id", order.text("vendorId"))
                            addProperty("accountId", accountId)
                            addProperty("invoiceId", "inv-$orderNumber")
                        })
                    })
                }
            })
            add("pagination", JsonObject().apply {
                addProperty("page", 0)
                addProperty("pageSize", lines.size)
                addProperty("totalPages", 1)
            })
        }
    }

    /** One of the account's orders in the details projection; an order of another account is not found. */
    fun details(accountId: String, orderNumber: String): JsonObject {
        account(accountId)
        val order = (pastOrders + orders).firstOrNull { it.text("orderNumber") == orderNumber && it.text("accountId") == accountId }
            ?: throw BackendStandIn.HttpError(404, "order $orderNumber is not one of the account's")
        val subtotal = order["subtotal"].asBigDecimal
        val tax = order["total"].asBigDecimal - subtotal
        return JsonObject().apply {
            addProperty("orderNumber", order.text("orderNumber"))
            addProperty("status", order.text("status"))
            addProperty("placementDate", order.text("placementDate"))
            add("items", JsonArray().apply {
                order.getAsJsonArray("lineItems").map { it.asJsonObject }.forEach { line ->
                    add(JsonObject().apply {
                        addProperty("vendorItemId", line.text("id"))
                        addProperty("name", productName(line["id"].asString))
                        addProperty("type", "REGULAR")
                        addProperty("quantity", line["quantity"].asInt)
                        add("summaryItem", JsonObject().apply {
                            add("price", line["price"])
                            add("total", line["total"])
                        })
                    })
                }
            })
            add("summary", JsonObject().apply {
                addProperty("subtotal", subtotal)
                add("taxes", JsonArray().apply {
                    if (tax.signum() > 0) add(JsonObject().apply { addProperty("id", "TAX"); addProperty("value", tax) })
                })
                add("total", order["total"])
            })
            add("delivery", JsonObject().apply {
                addProperty("type", order.text("deliveryType"))
                order.text("deliveryDate")?.let { addProperty("date", it) }
            })
            add("vendor", JsonObject().apply { addProperty("id", order.text("vendorId")) })
            add("payment", JsonObject().apply { addProperty("paymentMethod", order.text("paymentMethod")) })
            add("cancellation", JsonObject().apply { addProperty("isCancellable", order.text("status") in CANCELLABLE) })
            add("editableSections", JsonArray().apply {
                add(JsonObject().apply { addProperty("name", "itemsQuantity"); addProperty("value", order.text("status") in CANCELLABLE) })
                add(JsonObject().apply {
                    addProperty("name", "deliveryDate")
                    addProperty("value", order.text("status") in CANCELLABLE && order.text("deliveryType") == "STANDARD")
                })
            })
        }
    }

    fun cancellationReasons(accountId: String) = JsonObject().apply {
        account(accountId)
        add("reasons", cancellationReasons)
    }

    fun cancel(body: JsonObject): JsonObject {
        val accountId = body.text("accountId") ?: throw BackendStandIn.HttpError(400, "accountId is required")
        val orderNumber = body.text("orderNumber") ?: throw BackendStandIn.HttpError(400, "orderNumber is required")
        val reason = body.text("reason")?.takeIf { it.isNotBlank() } ?: throw BackendStandIn.HttpError(400, "a reason is required")
        account(accountId)
        val order = (pastOrders + orders).firstOrNull { it.text("orderNumber") == orderNumber && it.text("accountId") == accountId }
            ?: throw BackendStandIn.HttpError(404, "order $orderNumber is not one of the account's")
        if (order.text("status") !in CANCELLABLE) throw BackendStandIn.HttpError(409, "order $orderNumber can no longer be cancelled")
        order.addProperty("status", "CANCELLED")
        order.addProperty("cancellationReason", reason)
        return JsonObject().apply {
            addProperty("orderNumber", orderNumber)
            addProperty("status", "CANCELLED")
        }
    }

    fun deliveryDatesOf(accountId: String, orderNumber: String): JsonObject {
        val account = account(accountId)
        val order = (pastOrders + orders).firstOrNull { it.text("orderNumber") == orderNumber && it.text("accountId") == accountId }
            ?: throw BackendStandIn.HttpError(404, "order $orderNumber is not one of the account's")
        return JsonObject().apply {
            order.text("deliveryDate")?.let { addProperty("deliveryDate", it) }
            add("deliveryDates", JsonArray().apply { deliveryDates(account, order["vendorId"].asString).forEach { add(it) } })
        }
    }

    fun edit(body: JsonObject): JsonObject {
        val accountId = body.text("accountId") ?: throw BackendStandIn.HttpError(400, "accountId is required")
        val orderNumber = body.text("orderNumber") ?: throw BackendStandIn.HttpError(400, "orderNumber is required")
        val items = body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
        val deliveryDate = body.text("deliveryDate")
        if (items.isEmpty() && deliveryDate == null) throw BackendStandIn.HttpError(400, "items or a deliveryDate are required")
        val account = account(accountId)
        val order = (pastOrders + orders).firstOrNull { it.text("orderNumber") == orderNumber && it.text("accountId") == accountId }
            ?: throw BackendStandIn.HttpError(404, "order $orderNumber is not one of the account's")
        if (order.text("status") !in CANCELLABLE) throw BackendStandIn.HttpError(409, "order $orderNumber can no longer be edited")
        if (deliveryDate != null) {
            if (order.text("deliveryType") != "STANDARD" || deliveryDate !in deliveryDates(account, order["vendorId"].asString)) {
                throw BackendStandIn.HttpError(400, "no delivery on $deliveryDate")
            }
            order.addProperty("deliveryDate", deliveryDate)
        }
        val lines = order.getAsJsonArray("lineItems").map { it.asJsonObject }.associateBy { it["id"].asString }
        val quantities = items.associate { item ->
            val id = item.text("vendorItemId") ?: throw BackendStandIn.HttpError(400, "vendorItemId is required")
            if (id !in lines) throw BackendStandIn.HttpError(400, "$id is not a line of order $orderNumber")
            val quantity = item["quantity"]?.asInt ?: throw BackendStandIn.HttpError(400, "quantity is required")
            if (quantity < 0) throw BackendStandIn.HttpError(400, "quantity of $id is negative")
            id to quantity
        }
        val kept = lines.values.filter { (quantities[it["id"].asString] ?: it["quantity"].asInt) > 0 }
        if (kept.isEmpty()) throw BackendStandIn.HttpError(400, "an order keeps at least one line")
        val oldSubtotal = order["subtotal"].asBigDecimal
        val taxRate = if (oldSubtotal.signum() == 0) BigDecimal.ONE else order["total"].asBigDecimal.divide(oldSubtotal, 10, RoundingMode.HALF_UP)
        kept.forEach { line ->
            quantities[line["id"].asString]?.let { quantity ->
                line.addProperty("quantity", quantity)
                line.addProperty("total", (line["price"].asBigDecimal * quantity.toBigDecimal()).setScale(2, RoundingMode.HALF_UP))
            }
        }
        val subtotal = kept.sumOf { it["total"].asBigDecimal }
        order.add("lineItems", JsonArray().apply { kept.forEach { add(it) } })
        order.addProperty("subtotal", subtotal)
        order.addProperty("total", (subtotal * taxRate).setScale(2, RoundingMode.HALF_UP))
        order.addProperty("totalItems", kept.size)
        order.addProperty("totalQuantity", kept.sumOf { it["quantity"].asInt })
        return JsonObject().apply {
            addProperty("orderNumber", orderNumber)
            addProperty("status", order.text("status"))
        }
    }

    fun place(body: JsonObject): JsonObject {
        val accountId = body.text("accountId") ?: throw BackendStandIn.HttpError(400, "accountId is required")
        return place(
            account(accountId), body.text("cartId") ?: throw BackendStandIn.HttpError(400, "cartId is required"),
            body.text("paymentMethod"), body.getAsJsonObject("delivery"), body.text("notes"), body.text("poNumber"), body.text("poDate"),
            body.getAsJsonArray("freeGoods")
        )
    }

    /** One order a cart of the request, all of the account of the first cart; the answer is the first order's. */
    fun placeSameStore(body: JsonObject): JsonObject {
        val carts = body.getAsJsonArray("cart")?.map { it.asJsonObject }.orEmpty()
        if (carts.isEmpty()) throw BackendStandIn.HttpError(400, "cart is required")
        val cartIds = carts.map { it.text("id") ?: throw BackendStandIn.HttpError(400, "cart id is required") }
        val accountId = pricedCart(cartIds.first())?.text("accountId") ?: throw refused("CART", "Cart", "The cart is unknown")
        return carts.zip(cartIds).map { (cart, cartId) ->
            place(account(accountId), cartId, cart.getAsJsonObject("payment")?.text("id"), body.getAsJsonObject("delivery"), body.text("notes"), body.text("poNumber"), body.text("poDate"))
        }.first()
    }

    private fun place(
        account: JsonObject, cartId: String, paymentMethod: String?, delivery: JsonObject?, notes: String?, poNumber: String?, poDate: String?,
        freeGoods: JsonArray? = null
    ): JsonObject {
        val accountId = account["accountId"].asString
        val cart = pricedCart(cartId)?.takeIf { it.text("accountId") == accountId }
            ?: throw refused("CART", "Cart", "The cart is not one of the account's")
        val lines = cart.getAsJsonArray("lineItems").map { it.asJsonObject }
        if (lines.isEmpty()) throw refused("CART", "Cart", "The cart is empty")
        val vendorId = cart["vendorId"].asString
        val subtotal = cart["subtotal"].asBigDecimal
        minimumOrders[vendorId]?.let { minimum ->
            if (subtotal < minimum) {
                throw refused("MINIMUM_ORDER", "Minimum order", "The minimum order is ${minimum.setScale(2, RoundingMode.HALF_UP)}")
            }
        }
        if (paymentMethod.isNullOrBlank() ||
            paymentMethods(account, vendorId).none { it.asJsonObject["paymentMethod"].asString == paymentMethod }
        ) {
            throw refused("PAYMENT", "Payment method", "The payment method is not available")
        }
        val deliveryType = delivery?.text("deliveryType") ?: "STANDARD"
        // An order without a delivery date (the seller offers none) carries an empty one.
        val deliveryDate = delivery?.text("deliveryDate")?.takeIf { it.isNotEmpty() }
        if (deliveryType == "STANDARD" && deliveryDate != null && deliveryDate !in deliveryDates(account, vendorId)) {
            throw refused("DELIVERY_WINDOW", "Delivery date", "No delivery on $deliveryDate")
        }
        if (deliveryType == "PICKUP" && deliveryDate !in pickupDays(vendorId)) {
            throw refused("PICKUP", "Pickup date", "No pickup on $deliveryDate")
        }
        val takenFreeGoods = freeGoods?.map { it.asJsonObject }.orEmpty()
        checkFreeGoods(cart.getAsJsonArray("freeGoods")?.map { it.asJsonObject }.orEmpty(), takenFreeGoods)
        val number = "ORD-%06d".format(orders.size + 1)
        val order = JsonObject().apply {
            addProperty("orderNumber", number)
            addProperty("orderId", number)
            addProperty("accountId", accountId)
            addProperty("status", "PLACED")
            addProperty("placementDate", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString())
            addProperty("vendorId", vendorId)
            addProperty("cartId", cartId)
            deliveryDate?.let { addProperty("deliveryDate", it) }
            addProperty("deliveryType", deliveryType)
            addProperty("paymentMethod", paymentMethod)
            notes?.let { addProperty("notes", it) }
            poNumber?.takeIf { it.isNotEmpty() }?.let { addProperty("poNumber", it) }
            poDate?.let { addProperty("poDate", it) }
            addProperty("subtotal", subtotal)
            addProperty("total", cart["total"].asBigDecimal)
            cart.getAsJsonObject("coupon")?.let {
                addProperty("couponCode", it["couponCode"].asString)
                add("couponSavingsDiscount", cart["couponSavingsDiscount"])
            }
            addProperty("totalItems", lines.size)
            addProperty("totalQuantity", lines.sumOf { it["quantity"].asInt })
            add("lineItems", cart.getAsJsonArray("lineItems"))
            if (takenFreeGoods.isNotEmpty()) add("freeGoods", JsonArray().apply { takenFreeGoods.forEach { add(it) } })
        }
        orders += order
        dropCart(cartId)
        return order
    }

    /** The free goods taken must be among those the priced cart offers, each offer's items up to its maximum. */
    private fun checkFreeGoods(offered: List<JsonObject>, taken: List<JsonObject>) {
        taken.groupBy { it.getAsJsonObject("discount")?.text("hashcode") }.forEach { (hashcode, items) ->
            val offer = offered.firstOrNull { it.text("hashcode") == hashcode }
                ?: throw refused("FREE_GOODS", "Free goods", "The free goods $hashcode are not offered")
            val ids = offer.getAsJsonArray("items").map { it.asJsonObject["id"].asString }
            if (items.any { it.text("id") !in ids }) throw refused("FREE_GOODS", "Free goods", "An item is not among the free goods offered")
            if (items.sumOf { it["portionQuantity"].asInt } > offer["maxQuantity"].asInt) {
                throw refused("FREE_GOODS", "Free goods", "At most ${offer["maxQuantity"].asInt} free goods can be taken")
            }
        }
    }

    private fun refused(module: String, title: String, text: String) = Refused(module, title, text)

    private companion object {
        /** The statuses of an order that is not yet on its way. */
        val CANCELLABLE = setOf("PLACED", "CONFIRMED", "PENDING", "PENDING_PAYMENT")
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
