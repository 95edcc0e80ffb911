// Backend stand-in (the app's REST services have no server here): the order service of the seed accounts.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Places orders of the carts the stand-in keeps, and lists them (seed: backend/orders.json, each
 * vendor's minimum order):
 * - POST /orders             {accountId, cartId, paymentMethod, vendorPaymentMethod, paymentTerm, delivery: {deliveryType, deliveryDate}, …}
 * - POST /orders/same-store  {cart: [{id, payment: {id, vendorPaymentMethod, debitPaymentTerm}, …}], delivery, notes}
 * - GET  /orders?accountId=  the account's orders, oldest first
 * An order is refused (400, `messages` with text, title and module) when its cart is not the
 * account's or is empty, its subtotal is under the vendor's minimum order, its payment method is not
 * one of the vendor's, or its delivery date is not one of the account's delivery dates with the vendor. A placed
 * order is kept and its cart dropped.
 */
internal class Orders(
    seed: JsonObject,
    private val account: (String) -> JsonObject,
    private val pricedCart: (String) -> JsonObject?,
    private val dropCart: (String) -> Unit,
    private val paymentMethods: (JsonObject, String) -> JsonArray,
    private val deliveryDates: (JsonObject, String) -> List<String>
) {
    class Refused(val module: String, val title: String, val text: String) : Exception(text)

    private val minimumOrders: Map<String, BigDecimal> = seed.getAsJsonArray("minimumOrders")
        .associate { it.asJsonObject["vendorId"].asString to it.asJsonObject["value"].asBigDecimal }
    private val orders = mutableListOf<JsonObject>()

    fun ordersOf(accountId: String): List<JsonObject> = orders.filter { it["accountId"].asString == accountId }

    fun list(accountId: String) = JsonArray().apply { account(accountId); ordersOf(accountId).forEach { add(it) } }

    fun place(body: JsonObject): JsonObject {
        val accountId = body.text("accountId") ?: throw BackendStandIn.HttpError(400, "accountId is required")
        return place(
            account(accountId), body.text("cartId") ?: throw BackendStandIn.HttpError(400, "cartId is required"),
            body.text("paymentMethod"), body.getAsJsonObject("delivery"), body.text("notes")
        )
    }

    /** One order a cart of the request, all of the account of the first cart; the answer is the first order's. */
    fun placeSameStore(body: JsonObject): JsonObject {
        val carts = body.getAsJsonArray("cart")?.map { it.asJsonObject }.orEmpty()
        if (carts.isEmpty()) throw BackendStandIn.HttpError(400, "cart is required")
        val cartIds = carts.map { it.text("id") ?: throw BackendStandIn.HttpError(400, "cart id is required") }
        val accountId = pricedCart(cartIds.first())?.text("accountId") ?: throw refused("CART", "Cart", "The cart is unknown")
        return carts.zip(cartIds).map { (cart, cartId) ->
            place(account(accountId), cartId, cart.getAsJsonObject("payment")?.text("id"), body.getAsJsonObject("delivery"), body.text("notes"))
        }.first()
    }

    private fun place(account: JsonObject, cartId: String, paymentMethod: String?, delivery: JsonObject?, notes: String?): JsonObject {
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
        val deliveryDate = delivery?.text("deliveryDate")
        if (deliveryType == "STANDARD" && deliveryDate != null && deliveryDate !in deliveryDates(account, vendorId)) {
            throw refused("DELIVERY_WINDOW", "Delivery date", "No delivery on $deliveryDate")
        }
        val number = "ORD-%06d".format(orders.size + 1)
        val order = JsonObject().apply {
            addProperty("orderNumber", number)
            addProperty("orderId", number)
            addProperty("accountId", accountId)
            addProperty("vendorId", vendorId)
            addProperty("cartId", cartId)
            deliveryDate?.let { addProperty("deliveryDate", it) }
            addProperty("deliveryType", deliveryType)
            addProperty("paymentMethod", paymentMethod)
            notes?.let { addProperty("notes", it) }
            addProperty("subtotal", subtotal)
            addProperty("total", cart["total"].asBigDecimal)
            addProperty("totalItems", lines.size)
            addProperty("totalQuantity", lines.sumOf { it["quantity"].asInt })
            add("lineItems", cart.getAsJsonArray("lineItems"))
        }
        orders += order
        dropCart(cartId)
        return order
    }

    private fun refused(module: String, title: String, text: String) = Refused(module, title, text)

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
