// Backend stand-in (the app's REST services have no server here): the shopping lists of the seed accounts' stores.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * One shopping list an account and store, kept in order (under the remote-config prefix of the
 * shopping-list service, e.g. /lists):
 * - GET {prefix}/shoppinglist?accountId=&storeId=&deliveryDate=   the list's products, priced from the catalogue
 * - PUT {prefix}/shoppinglist/element   adds one catalogue product to the end of a list (once)
 * - PUT {prefix}/shoppinglist           replaces a list with the given products, in their order
 */
internal class ShoppingLists(
    private val account: (String) -> JsonObject,
    private val product: (String) -> JsonObject
) {

    private val lists = mutableMapOf<Pair<String, String>, MutableList<String>>()

    fun list(query: Map<String, String>): JsonObject {
        val key = listKey(query["accountId"], query["storeId"])
        if (query["deliveryDate"].isNullOrBlank()) throw BackendStandIn.HttpError(400, "deliveryDate is required")
        return JsonObject().apply {
            add("products", JsonArray().apply { lists[key].orEmpty().forEach { add(productJson(product(it))) } })
        }
    }

    fun addElement(body: JsonObject): JsonObject {
        val key = listKey(body.text("accountId"), body.text("storeId"))
        val id = body.text("platformId") ?: throw BackendStandIn.HttpError(400, "platformId is required")
        product(id)
        val list = lists.getOrPut(key) { mutableListOf() }
        if (id !in list) list += id
        return JsonObject()
    }

    fun replace(body: JsonObject): JsonObject {
        val key = listKey(body.text("accountId"), body.text("storeId"))
        val ids = body.getAsJsonArray("products")?.map { it.asJsonObject.text("platformId") }
            ?: throw BackendStandIn.HttpError(400, "products are required")
        ids.forEach { product(it ?: throw BackendStandIn.HttpError(400, "a product without its platformId")) }
        lists[key] = ids.filterNotNull().distinct().toMutableList()
        return JsonObject()
    }

    /** The list of an account's own store; an unknown account or a store not of the account is refused. */
    private fun listKey(accountId: String?, storeId: String?): Pair<String, String> {
        if (accountId.isNullOrBlank() || storeId.isNullOrBlank()) {
            throw BackendStandIn.HttpError(400, "accountId and storeId are required")
        }
        val stores = account(accountId).getAsJsonArray("stores")?.map { it.asJsonObject["id"].asString }.orEmpty()
        if (storeId !in stores) throw BackendStandIn.HttpError(404, "no store $storeId for account $accountId")
        return accountId to storeId
    }

    private fun productJson(product: JsonObject) = JsonObject().apply {
        addProperty("platformId", product["id"].asString)
        addProperty("type", "ITEM")
        addProperty("sku", product["id"].asString)
        addProperty("name", product["name"].asString)
        addProperty("brand", product["brand"]?.asString)
        addProperty("vendorId", product["vendorId"]?.asString)
        addProperty("suggestedQuantity", 1)
        add("price", JsonObject().apply { addProperty("price", product["price"].asDouble) })
        add("availability", JsonObject().apply {
            addProperty("count", product["stock"].asInt)
            addProperty("inventoryTracked", true)
        })
    }

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
}
