// Backend stand-in (the app's REST services have no server here): the promotions (discounts, stepped discounts, free goods) of the seed vendor.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The promotions service (PromofusionV2), under the path that the remote config names (promoFusionV2, "deals"):
 * - GET deals/promotions?accountId=&types=&itemIds=&promotionId=&page=&pageSize=&sortBy=&sortDirection=&brandName=
 *   (promotionId: the promotion's id or the vendor's)
 *   the promotions of the account's vendor (backend/deals.json) of the given types, items or id, one page of them,
 *   each item priced from the catalogue (its price steps from the promotion's discount rates), with the page's
 *   place and the brand facet.
 * - GET deals/combos?accountId=&comboId=&types=&page=&pageSize=
 *   the vendor's combos of the given types (or the one combo), priced from the catalogue (the items' prices times
 *   their quantities, less the combo's discount rate), with what is left of their daily and monthly limits. * - GET deals/combos/{comboId}/items?accountId=&page=&pageSize=&brandName=   (promotions V2; the page also as from=, its size as size=)
 *   GET deals/v3/combos/{comboId}/items?beesAccountId=&storeId=&page=&pageSize=&brandName=   (promotions V3)
 *   the items of a mix & match combo (any mix of its items counts), one page of them, each priced from the catalogue
 *   less the combo's discount rate, with its stock, the page's place and the brand facet.
 * - GET deals/v3/promotions?accountId=&storeId=&types=&itemIds=&promotionId=&page=&pageSize=   (promotions V3)
 *   the same promotions in the V3 shape: each item priced per pack, a price range a step, and the vendor; each
 *   scored for the account (how many of its placed orders held the promotion's item), most relevant first when
 *   sorted by relevance.
 * - GET deals/v3/combos?accountId=&storeId=&comboPlatformId=&types=&itemPlatformIds=&page=&pageSize=   (promotions V3)
 *   the vendor's combos of the given types (or the one combo) that hold any of the given items, with the vendor.
 */
internal class Deals(
    seed: JsonObject,
    private val account: (String) -> JsonObject,
    private val product: (String) -> JsonObject,
    private val orderedLines: (String) -> List<Pair<String, Int>>
) {

    private val promotions: List<JsonObject> = seed.getAsJsonArray("promotions").map { it.asJsonObject }
    private val combos: List<JsonObject> = seed.getAsJsonArray("combos").map { it.asJsonObject }
    private val coupons: List<JsonObject> = seed.getAsJsonArray("coupons")?.map { it.asJsonObject }.orEmpty()

    /**
     * A coupon code applied to a vendor's cart of [subtotal]: a code of the vendor's (`coupons`) is valid and takes
     * its percentage off the subtotal; any other is invalid and takes nothing. The coupon as the pricing carries it,
     * and the discount.
     */
    fun coupon(vendorId: String, code: String, subtotal: BigDecimal): Pair<JsonObject, BigDecimal> {
        val coupon = coupons.firstOrNull { it["code"].asString.equals(code, ignoreCase = true) && it["vendorId"].asString == vendorId }
        val discount = coupon?.let { subtotal.multiply(it["percent"].asBigDecimal).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) }
        return JsonObject().apply {
            addProperty("couponCode", code)
            addProperty("status", if (coupon != null) "VALID" else "INVALID")
            addProperty("message", if (coupon != null) "${coupon["percent"].asInt}% off with $code" else "The coupon $code is not valid")
        } to (discount ?: BigDecimal.ZERO)
    }

    /**
     * The free goods a vendor's cart earns: each free-good promotion of an item whose units reach its first
     * step gives `quantity` units for every `proportion` bought, to take from the promotion's items.
     */
    fun freeGoodsFor(vendorId: String, units: Map<String, Int>): JsonArray = JsonArray().apply {
        promotions.filter { it["type"].asString == "FREE_GOOD" && it["vendorId"].asString == vendorId }.forEach { promotion ->
            val bought = units[promotion["itemId"].asString] ?: 0
            promotion.getAsJsonArray("freeGoods").map { it.asJsonObject }.firstOrNull { bought >= it["stepStart"].asInt }?.let { step ->
                add(JsonObject().apply {
                    addProperty("hashcode", promotion["promotionId"].asString)
                    addProperty("dealId", promotion["vendorPromotionId"].asString)
                    addProperty("maxQuantity", bought / step["proportion"].asInt * step["quantity"].asInt)
                    addProperty("pricingReason", promotion["title"].asString)
                    addProperty("expirationDate", promotion["endDate"].asString)
                    addProperty("type", "PARTIAL_FREE_GOOD")
                    add("items", JsonArray().apply {
                        step.getAsJsonArray("items").map { product(it.asString) }.forEach { item ->
                            add(JsonObject().apply {
                                addProperty("id", item["id"].asString)
                                addProperty("sku", item["id"].asString)
                                addProperty("vendorItemId", item["id"].asString)
                                addProperty("name", item["name"].asString)
                                addProperty("containerDescription", item["name"].asString)
                            })
                        }
                    })
                })
            }
        }
    }

    fun promotions(query: Map<String, String>, types: List<String>, itemIds: List<String>, v3: Boolean = false): JsonObject {
        val accountId = query["accountId"]?.takeIf { it.isNotBlank() } ?: throw BackendStandIn.HttpError(400, "accountId is required")
        val vendorId = account(accountId)["vendorId"].asString
        val promotionId = query["promotionId"].orEmpty()
        val brand = query["brandName"]
        val matching = promotions
            .filter { it["vendorId"].asString == vendorId }
            .filter { types.isEmpty() || it["type"].asString in types }
            .filter { itemIds.isEmpty() || it["itemId"].asString in itemIds }
            .filter { promotionId.isEmpty() || promotionId == it["promotionId"].asString || promotionId == it["vendorPromotionId"].asString }
        val ordered = orderedLines(accountId).map { it.first }
        val score = { promotion: JsonObject -> ordered.count { it == promotion["itemId"].asString } }
        val sorted = when (query["sortBy"]) {
            "name" -> matching.sortedBy { product(it["itemId"].asString)["name"].asString }
                .let { if (query["sortDirection"] == "DESC") it.reversed() else it }
            "relevance" -> if (v3) matching.sortedByDescending(score) else matching
            else -> matching
        }
        val filtered = if (brand == null) sorted else sorted.filter { product(it["itemId"].asString)["brand"].asString == brand }
        val pageSize = query["pageSize"]?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 20
        val page = query["page"]?.toDoubleOrNull()?.toInt()?.coerceAtLeast(0) ?: 0
        val pageItems = filtered.drop(page * pageSize).take(pageSize)
        val totalPages = (filtered.size + pageSize - 1) / pageSize
        return JsonObject().apply {
            add("promotions", JsonArray().apply {
                pageItems.forEach { add(if (v3) promotionV3Json(it, vendorId).apply { addProperty("score", score(it)) } else promotionJson(it)) }
            })
            add("pagination", pagination(page, pageSize, totalPages, filtered.size))
            add("facets", JsonObject().apply {
                add("brands", JsonObject().apply {
                    add("options", JsonArray().apply {
                        sorted.map { product(it["itemId"].asString)["brand"].asString }.distinct().forEach { add(it) }
                    })
                    addProperty("queryString", "brandName")
                })
            })
        }
    }

    fun combos(query: Map<String, String>, types: List<String>, itemIds: List<String> = emptyList(), v3: Boolean = false): JsonObject {
        val accountId = query["accountId"]?.takeIf { it.isNotBlank() } ?: throw BackendStandIn.HttpError(400, "accountId is required")
        val vendorId = account(accountId)["vendorId"].asString
        val comboId = query[if (v3) "comboPlatformId" else "comboId"].orEmpty()
        val matching = combos
            .filter { it["vendorId"].asString == vendorId }
            .filter { comboId.isNotEmpty() || types.isEmpty() || it["type"].asString in types }
            .filter { comboId.isEmpty() || it["comboId"].asString == comboId }
            .filter { combo -> itemIds.isEmpty() || combo.getAsJsonArray("items").any { it.asJsonObject["itemId"].asString in itemIds } }
        val pageSize = query["pageSize"]?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 20
        val page = query["page"]?.toDoubleOrNull()?.toInt()?.coerceAtLeast(0) ?: 0
        val totalPages = (matching.size + pageSize - 1) / pageSize
        return JsonObject().apply {
            add("combos", JsonArray().apply {
                matching.drop(page * pageSize).take(pageSize).forEach { combo ->
                    add(comboJson(combo).apply { if (v3) add("vendor", JsonObject().apply { addProperty("vendorId", vendorId) }) })
                }
            })
            add("pagination", pagination(page, pageSize, totalPages, matching.size))
        }
    }

    fun comboItems(comboId: String, query: Map<String, String>, v3: Boolean): JsonObject {
        val accountId = query[if (v3) "beesAccountId" else "accountId"]?.takeIf { it.isNotBlank() }
            ?: throw BackendStandIn.HttpError(400, "the account is required")
        val vendorId = account(accountId)["vendorId"].asString
        val combo = combos.firstOrNull { it["comboId"].asString == comboId && it["vendorId"].asString == vendorId }
            ?: throw BackendStandIn.HttpError(404, "no combo $comboId")
        val products = combo.getAsJsonArray("items").map { product(it.asJsonObject["itemId"].asString) }
        val filtered = query["brandName"]?.let { brand -> products.filter { it["brand"].asString == brand } } ?: products
        val pageSize = (query["pageSize"] ?: query["size"])?.toDoubleOrNull()?.toInt()?.takeIf { it > 0 } ?: 20
        val page = (query["page"] ?: query["from"])?.toDoubleOrNull()?.toInt()?.coerceAtLeast(0) ?: 0
        val totalPages = (filtered.size + pageSize - 1) / pageSize
        val rate = combo["discountRate"].asBigDecimal
        val pageItems = filtered.drop(page * pageSize).take(pageSize)
        return JsonObject().apply {
            listOf("vendorComboId", "title", "description").forEach { addProperty(it, combo[it].asString) }
            if (v3) {
                addProperty("beesAccountId", accountId)
                query["storeId"]?.let { addProperty("storeId", it) }
                addProperty("platformId", combo["comboId"].asString)
                addProperty("vendorId", vendorId)
                add("vendor", JsonObject().apply { addProperty("vendorId", vendorId) })
            } else {
                addProperty("comboId", combo["comboId"].asString)
            }
            add("items", JsonArray().apply {
                pageItems.forEachIndexed { index, product ->
                    add(if (v3) dealItemV3Json(combo, product, rate, page * pageSize + index) else itemJson(product, null).apply {
                        addProperty("image", product["id"].asString)
                        add("price", discountedPrice(product["price"].asBigDecimal, rate))
                    })
                }
            })
            add(if (v3) "itemsPagination" else "pagination", pagination(page, pageSize, totalPages, filtered.size))
            add("facets", JsonObject().apply {
                add("brands", JsonObject().apply {
                    add("options", JsonArray().apply { products.map { it["brand"].asString }.distinct().forEach { add(it) } })
                    addProperty("queryString", "brandName")
                })
            })
        }
    }

    /**
     * A combo as the cart sells it: one line under the combo's id at the combo's price (its items' catalogue
     * prices less its discount), of its vendor, as many as its daily and monthly limits leave; null for no combo.
     */
    fun comboProduct(comboId: String): JsonObject? = combos.firstOrNull { it["comboId"].asString == comboId }?.let { combo ->
        val priced = comboJson(combo)
        JsonObject().apply {
            addProperty("id", comboId)
            addProperty("name", combo["title"].asString)
            addProperty("brand", "")
            addProperty("vendorId", combo["vendorId"].asString)
            addProperty("price", priced.getAsJsonObject("price")["discountPrice"].asBigDecimal)
            addProperty("stock", priced.getAsJsonObject("limit")["balance"].asInt)
        }
    }

    private fun discountedPrice(price: BigDecimal, rate: BigDecimal) = JsonObject().apply {
        val amount = price.multiply(rate).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        addProperty("originalPrice", price)
        addProperty("promotionalPrice", price.subtract(amount))
        addProperty("discountPrice", price.subtract(amount))
        addProperty("discountAmount", amount)
        addProperty("discountRate", rate)
    }

    /** A mix & match item as promotions V3 sends it: the product, the deal it counts toward and its stock. */
    private fun dealItemV3Json(combo: JsonObject, product: JsonObject, rate: BigDecimal, position: Int) = JsonObject().apply {
        addProperty("id", product["id"].asString)
        addProperty("title", product["name"].asString)
        addProperty("name", product["name"].asString)
        addProperty("brand", product["brand"].asString)
        addProperty("category", product["category"].asString)
        addProperty("position", position)
        addProperty("packQty", product["id"].asString)
        addProperty("stockControl", "NONE")
        add("sourceData", JsonObject().apply { addProperty("vendorItemId", product["id"].asString) })
        addProperty("dealId", combo["comboId"].asString)
        addProperty("dealName", combo["title"].asString)
        addProperty("dealDescription", combo["description"].asString)
        addProperty("promotionType", combo["type"].asString)
        val quantities = combo.getAsJsonArray("items").sumOf { it.asJsonObject["quantity"].asInt }
        addProperty("minItemsQty", quantities)
        addProperty("maxItemsQty", quantities)
        addProperty("availableQty", product["stock"].asInt)
        addProperty("limit", combo.getAsJsonObject("limit")["daily"].asInt - combo.getAsJsonObject("consumed")["daily"].asInt)
        addProperty("isRedemption", false)
        add("price", discountedPrice(product["price"].asBigDecimal, rate))
        add("availability", JsonObject().apply {
            addProperty("quantity", product["stock"].asInt)
            addProperty("source", "INVENTORY")
        })
    }

    private fun comboJson(combo: JsonObject) = JsonObject().apply {
        listOf("comboId", "vendorComboId", "type", "vendorId", "title", "description", "startDate", "endDate").forEach {
            addProperty(it, combo[it].asString)
        }
        addProperty("platformId", combo["comboId"].asString)
        val items = combo.getAsJsonArray("items").map { it.asJsonObject }
        val original = items.fold(BigDecimal.ZERO) { sum, item ->
            sum.add(product(item["itemId"].asString)["price"].asBigDecimal.multiply(BigDecimal(item["quantity"].asInt)))
        }
        val rate = combo["discountRate"].asBigDecimal
        val amount = original.multiply(rate).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
        add("price", JsonObject().apply {
            addProperty("originalPrice", original)
            addProperty("discountPrice", original.subtract(amount))
            addProperty("discountAmount", amount)
            addProperty("discountRate", rate)
        })
        add("items", JsonArray().apply {
            items.forEach { item ->
                add(itemJson(product(item["itemId"].asString), null).apply {
                    addProperty("quantity", item["quantity"].asInt)
                    // A fixed combo's item comes in its count per combo, which the app reads as the item's minimumQuantity.
                    if (combo["type"].asString != "INTERACTIVE_COMBO") addProperty("minimumQuantity", item["quantity"].asInt)
                })
            }
        })
        val limit = combo.getAsJsonObject("limit")
        val consumed = combo.getAsJsonObject("consumed")
        val dailyLeft = limit["daily"].asInt - consumed["daily"].asInt
        val monthlyLeft = limit["monthly"].asInt - consumed["monthly"].asInt
        add("limit", JsonObject().apply {
            addProperty("balance", minOf(dailyLeft, monthlyLeft))
            add("total", limit)
            add("consumed", consumed)
        })
        addProperty("outOfStock", items.any { product(it["itemId"].asString)["stock"].asInt < it["quantity"].asInt })
    }

    private fun promotionJson(promotion: JsonObject) = JsonObject().apply {
        listOf("promotionId", "vendorPromotionId", "type", "title", "description", "startDate", "endDate").forEach {
            addProperty(it, promotion[it].asString)
        }
        add("item", itemJson(product(promotion["itemId"].asString), promotion.getAsJsonArray("steps")))
        promotion.getAsJsonArray("freeGoods")?.let { freeGoods ->
            add("freegoods", JsonArray().apply {
                freeGoods.map { it.asJsonObject }.forEach { freeGood ->
                    add(JsonObject().apply {
                        listOf("stepStart", "quantity", "proportion").forEach { addProperty(it, freeGood[it].asInt) }
                        add("items", JsonArray().apply {
                            freeGood.getAsJsonArray("items").forEach { add(itemJson(product(it.asString), null)) }
                        })
                    })
                }
            })
        }
        addProperty("outOfStock", product(promotion["itemId"].asString)["stock"].asInt <= 0)
    }

    /** A promotion as promotions V3 sends it: its item priced per pack, with a range a step, and the vendor. */
    private fun promotionV3Json(promotion: JsonObject, vendorId: String) = promotionJson(promotion).apply {
        addProperty("platformId", promotion["promotionId"].asString)
        add("item", itemV3Json(product(promotion["itemId"].asString), promotion.getAsJsonArray("steps")))
        add("vendor", JsonObject().apply { addProperty("vendorId", vendorId) })
    }

    private fun itemV3Json(product: JsonObject, steps: JsonArray?) = JsonObject().apply {
        val id = product["id"].asString
        addProperty("itemId", id)
        addProperty("image", id)
        val price = product["price"].asBigDecimal
        add("price", JsonObject().apply {
            add("pack", JsonObject().apply { addProperty("originalPrice", price) })
            add("ranges", priceRanges(price, steps, packed = true))
        })
    }

    /** The steps' discount rates applied to the catalogue [price]; V3 ([packed]) sends a step's amounts in its pack. */
    private fun priceRanges(price: BigDecimal, steps: JsonArray?, packed: Boolean) = JsonArray().apply {
        steps?.map { it.asJsonObject }?.forEach { step ->
            val rate = step["discountRate"].asBigDecimal
            val amount = price.multiply(rate).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)
            add(JsonObject().apply {
                addProperty("stepStart", step["stepStart"].asInt)
                step["stepEnd"]?.let { addProperty("stepEnd", it.asInt) }
                addProperty("discountRate", rate)
                val amounts = if (packed) JsonObject().also { add("pack", it) } else this
                amounts.addProperty("discountAmount", amount)
                amounts.addProperty("discountPrice", price.subtract(amount))
            })
        }
    }

    /** A catalogue product as a promotion's item; its price steps apply the steps' discount rates to the catalogue price. */
    private fun itemJson(product: JsonObject, steps: JsonArray?) = JsonObject().apply {
        val id = product["id"].asString
        addProperty("itemId", id)
        addProperty("platformId", id)
        addProperty("sku", id)
        addProperty("name", product["name"].asString)
        addProperty("inventoryCount", product["stock"].asInt)
        addProperty("minimumQuantity", 1)
        val price = product["price"].asBigDecimal
        add("price", JsonObject().apply {
            addProperty("originalPrice", price)
            add("ranges", priceRanges(price, steps, packed = false))
        })
    }
}
