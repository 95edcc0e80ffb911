// Backend stand-in (the app's REST services have no server here): the recommendation service of the recommender.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * GET recommendations?accountId=&useCase=&storeId=&vendorIds=&productCode=&page=&pageSize=&sortBy=&brandName=
 * (the path that the remote config names, `algoSellingGlobalBusinessUrl`): the products to suggest to an account,
 * from the catalogue of the account's vendor (in stock only), worked out from its carts ([cartLines]) and its placed
 * orders ([orderedLines]):
 * - QUICK_ORDER, REGULARS: what it ordered before, most ordered first, each at its last ordered quantity;
 * - FORGOTTEN_ITEMS: what is not in its carts, what it ordered before first;
 * - CROSS_SELL_UP_SELL: what it never ordered, of the categories of what it ordered, whatever its carts hold (the app
 *   keeps a session's first answer, asked while the cart may be empty, and shows it once the cart reaches the trigger);
 * - OUT_OF_STOCK_REPLACEMENT, ALSO_PURCHASED_PDP: the other products of the category of the one given (productCode);
 * - FEATURED_OFFERS: the products with a promotion (backend/deals.json), each with its promotion.
 * One page of them (page from 1), sorted by name or price when asked, of one brand when asked, with the brand facet.
 */
internal class Recommendations(
    private val catalogue: () -> List<JsonObject>,
    private val vendorOf: (String) -> String,
    private val account: (String) -> JsonObject,
    private val cartLines: (String) -> Map<String, Int>,
    private val orderedLines: (String) -> List<Pair<String, Int>>,
    private val promotions: () -> Map<String, JsonObject>
) {

    fun recommend(query: Map<String, String>, vendorIds: List<String>): JsonObject {
        val accountId = query["accountId"]?.takeIf { it.isNotBlank() } ?: throw BackendStandIn.HttpError(400, "accountId is required")
        val useCase = query["useCase"]?.takeIf { it.isNotBlank() } ?: throw BackendStandIn.HttpError(400, "useCase is required")
        val vendors = vendorIds.ifEmpty { listOf(account(accountId)["vendorId"].asString) }
        val products = catalogue().filter { vendorOf(it["id"].asString) in vendors && it["stock"].asInt > 0 }
        val inCart = cartLines(accountId)
        val ordered = orderedLines(accountId)
        val orderedCount = ordered.groupingBy { it.first }.eachCount()
        val lastOrdered = ordered.associate { it }
        fun category(id: String?) = catalogue().firstOrNull { it["id"].asString == id }?.get("category")?.asString
        val suggested: List<Pair<JsonObject, Int>> = when (useCase) {
            "QUICK_ORDER", "REGULARS" -> products.filter { it["id"].asString in lastOrdered }
                .sortedByDescending { orderedCount[it["id"].asString] ?: 0 }
                .map { it to lastOrdered.getValue(it["id"].asString) }
            "FORGOTTEN_ITEMS" -> products.filter { it["id"].asString !in inCart }
                .sortedByDescending { orderedCount[it["id"].asString] ?: 0 }
                .map { it to (lastOrdered[it["id"].asString] ?: 1) }
            "CROSS_SELL_UP_SELL" -> {
                val categories = lastOrdered.keys.mapNotNull { category(it) }.toSet()
                products.filter { it["id"].asString !in lastOrdered && it["category"].asString in categories }.map { it to 1 }
            }
            "OUT_OF_STOCK_REPLACEMENT", "ALSO_PURCHASED_PDP" -> {
                val code = query["productCode"]?.takeIf { it.isNotBlank() }
                    ?: throw BackendStandIn.HttpError(400, "productCode is required for $useCase")
                val productCategory = category(code) ?: throw BackendStandIn.HttpError(404, "unknown product $code")
                products.filter { it["id"].asString != code && it["category"].asString == productCategory }.map { it to 1 }
            }
            "FEATURED_OFFERS" -> products.filter { it["id"].asString in promotions() }.map { it to 1 }
            else -> throw BackendStandIn.HttpError(400, "unknown useCase $useCase")
        }
        val brand = query["brandName"]
        val filtered = suggested.filter { brand == null || it.first["brand"].asString == brand }
        val sorted = when (query["sortBy"]) {
            "name" -> filtered.sortedBy { it.first["name"].asString }
            "price" -> filtered.sortedBy { it.first["price"].asDouble }
            else -> filtered
        }
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: sorted.size.coerceAtLeast(1)
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val totalPages = (sorted.size + pageSize - 1) / pageSize
        return JsonObject().apply {
            addProperty("recommendationId", "$useCase-$accountId")
            addProperty("useCase", useCase)
            addProperty("accountId", accountId)
            addProperty("title", TITLES[useCase])
            addProperty("description", "")
            add("list", JsonArray().apply {
                sorted.drop((page - 1) * pageSize).take(pageSize).forEach { (product, quantity) ->
                    add(itemJson(product, quantity.coerceAtMost(product["stock"].asInt), query["storeId"]).apply {
                        if (useCase == "FEATURED_OFFERS") add("promotion", promotionJson(promotions().getValue(product["id"].asString), product))
                    })
                }
            })
            if (useCase == "CROSS_SELL_UP_SELL") {
                add("exclusiveTriggers", JsonArray().apply {
                    add(trigger("PRODUCT_ADDED", "UNIQUE_SKUS", "2"))
                    add(trigger("CART_VIEWED", "UNIQUE_SKUS", "2"))
                })
            }
            add("facets", JsonObject().apply {
                add("brands", JsonObject().apply {
                    add("options", JsonArray().apply { suggested.map { it.first["brand"].asString }.distinct().forEach { add(it) } })
                })
            })
            add("pagination", JsonObject().apply {
                addProperty("page", page)
                addProperty("pageSize", pageSize)
                addProperty("totalElements", sorted.size)
                addProperty("totalPages", totalPages)
                addProperty("hasNextPage", page < totalPages)
            })
        }
    }

    private fun trigger(event: String, key: String, value: String) = JsonObject().apply {
        addProperty("event", event)
        addProperty("key", key)
        addProperty("value", value)
    }

    /** A product's promotion as a recommendation carries it: a price range a step (its discount rate off the price). */
    private fun promotionJson(promotion: JsonObject, product: JsonObject) = JsonObject().apply {
        addProperty("id", promotion["promotionId"].asString)
        addProperty("platformId", promotion["promotionId"].asString)
        listOf("vendorPromotionId", "title", "description", "type").forEach { addProperty(it, promotion[it].asString) }
        addProperty("hasMultiplePromotions", false)
        addProperty("hasMultipleConditionItems", false)
        add("ranges", JsonArray().apply {
            promotion.getAsJsonArray("steps")?.map { it.asJsonObject }?.forEach { step ->
                add(JsonObject().apply {
                    addProperty("discountRate", step["discountRate"].asDouble)
                    addProperty("initialQuantity", step["stepStart"].asInt)
                    addProperty("finalQuantity", step["stepEnd"]?.asInt ?: Int.MAX_VALUE)
                    addProperty("price", product["price"].asBigDecimal.multiply(BigDecimal(100).subtract(step["discountRate"].asBigDecimal))
                        .divide(BigDecimal(100), 2, RoundingMode.HALF_UP))
                })
            }
        })
    }

    private fun itemJson(product: JsonObject, quantity: Int, storeId: String?) = JsonObject().apply {
        addProperty("id", product["id"].asString)
        addProperty("type", "ITEM")
        addProperty("quantity", quantity)
        storeId?.let { addProperty("storeId", it) }
        addProperty("defaultRecommendation", false)
        add("item", JsonObject().apply {
            addProperty("name", product["name"].asString)
            addProperty("brand", product["brand"].asString)
            addProperty("vendorItemId", product["id"].asString)
            addProperty("price", product["price"].asDouble)
            addProperty("originalPrice", product["price"].asDouble)
            addProperty("available", true)
            add("inventory", JsonObject().apply {
                addProperty("count", product["stock"].asInt)
                addProperty("solutionType", "ADJUSTING")
            })
        })
    }

    private companion object {
        val TITLES = mapOf(
            "QUICK_ORDER" to "Order again",
            "REGULARS" to "Order again",
            "FORGOTTEN_ITEMS" to "Did you forget?",
            "CROSS_SELL_UP_SELL" to "Goes well with your cart",
            "OUT_OF_STOCK_REPLACEMENT" to "Similar products",
            "ALSO_PURCHASED_PDP" to "Also purchased",
            "FEATURED_OFFERS" to "Featured offers"
        )
    }
}
