// Backend stand-in (the app's REST services have no server here): the PAR lists (periodic reorder lists) of the seed accounts.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * One PAR list an account (v1) or an account's store (v2): whether PAR levels are on, and its
 * products in order, each with the quantity the shop keeps (its PAR value); the products priced
 * from the catalogue, with their stock. Under the remote-config prefix of the rio service (e.g. /rio):
 * - GET {prefix}/parlist?accountId=                       the account's list
 * - PUT {prefix}/parlist/account/{accountId}               replaces it (on/off, products and PAR values, in order)
 * - PUT {prefix}/parlist/account/{accountId}/list          adds one product (new) or sets its PAR value
 * - GET {prefix}/v2/parlist?accountId=&storeId=            the list of an account's store
 * - PUT {prefix}/v2/parlist                                replaces it
 * - PUT, GET {prefix}/v2/parlist/element                   adds one product to it (PAR value 0), or reads one
 */
internal class ParLists(
    seed: JsonObject,
    private val account: (String) -> JsonObject,
    private val product: (String) -> JsonObject
) {

    private class Entry(val platformId: String, var parValue: Int, val isNew: Boolean)
    private class ParList(val id: String, var active: Boolean, val entries: MutableList<Entry> = mutableListOf())

    private val lists = linkedMapOf<Pair<String, String?>, ParList>()

    init {
        seed.getAsJsonArray("lists").map { it.asJsonObject }.forEach { list ->
            lists[list["accountId"].asString to null] = ParList(listId(), list["active"].asBoolean).apply {
                list.getAsJsonArray("items").map { it.asJsonObject }.forEach {
                    entries += Entry(product(it["platformId"].asString)["id"].asString, it["parValue"].asInt, isNew = false)
                }
            }
        }
    }

    fun list(accountId: String): JsonObject = listJson(accountId, key(accountId, null))

    fun replace(accountId: String, body: JsonObject): JsonObject {
        if (body.text("accountId") != null && body.text("accountId") != accountId) {
            throw BackendStandIn.HttpError(400, "the list is not of account $accountId")
        }
        val items = body.getAsJsonArray("parItemsOfList") ?: throw BackendStandIn.HttpError(400, "parItemsOfList is required")
        replace(key(accountId, null), body["active"]?.asBoolean ?: false, items)
        return JsonObject()
    }

    fun putItem(accountId: String, body: JsonObject): JsonObject {
        val list = listAt(key(accountId, null))
        val platformId = body.text("platformId") ?: throw BackendStandIn.HttpError(400, "platformId is required")
        val parValue = body["parValue"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
        if (parValue < 0) throw BackendStandIn.HttpError(400, "a PAR value cannot be negative")
        val entry = list.entries.firstOrNull { it.platformId == platformId }
        if (entry != null) entry.parValue = parValue else list.entries += Entry(product(platformId)["id"].asString, parValue, isNew = true)
        return JsonObject()
    }

    fun listV2(query: Map<String, String>): JsonObject {
        val key = key(query["accountId"], query["storeId"], v2 = true)
        return listJson(key.first, key, v2 = true)
    }

    fun replaceV2(body: JsonObject): JsonObject {
        val items = body.getAsJsonArray("list") ?: throw BackendStandIn.HttpError(400, "list is required")
        replace(key(body.text("accountId"), body.text("storeId"), v2 = true), body["parLevel"]?.asBoolean ?: false, items)
        return JsonObject()
    }

    fun addElement(body: JsonObject): JsonObject {
        val list = listAt(key(body.text("accountId"), body.text("storeId"), v2 = true))
        val platformId = body.text("platformId") ?: throw BackendStandIn.HttpError(400, "platformId is required")
        if (list.entries.none { it.platformId == platformId }) list.entries += Entry(product(platformId)["id"].asString, 0, isNew = true)
        return JsonObject()
    }

    fun element(query: Map<String, String>): JsonObject {
        val key = key(query["accountId"], query["storeId"], v2 = true)
        val entry = lists[key]?.entries?.firstOrNull { it.platformId == query["platformId"] }
            ?: throw BackendStandIn.HttpError(404, "${query["platformId"]} is not in the list")
        return entryJson(entry, v2 = true)
    }

    /** Replaces a list's products and PAR values (unknown products are refused; a product once). */
    private fun replace(key: Pair<String, String?>, active: Boolean, items: JsonArray) {
        val list = listAt(key)
        val entries = items.map { it.asJsonObject }.map { item ->
            val platformId = item.text("platformId") ?: throw BackendStandIn.HttpError(400, "an item without its platformId")
            val parValue = item["parValue"]?.takeIf { !it.isJsonNull }?.asInt ?: 0
            if (parValue < 0) throw BackendStandIn.HttpError(400, "a PAR value cannot be negative")
            Entry(product(platformId)["id"].asString, parValue, list.entries.firstOrNull { it.platformId == platformId }?.isNew ?: true)
        }.distinctBy { it.platformId }
        list.active = active
        list.entries.clear()
        list.entries += entries
    }

    private fun listJson(accountId: String, key: Pair<String, String?>, v2: Boolean = false): JsonObject {
        val list = listAt(key)
        return JsonObject().apply {
            addProperty("id", list.id)
            if (v2) addProperty("storeId", key.second) else addProperty("accountId", accountId)
            addProperty("active", list.active)
            add("items", JsonArray().apply { list.entries.forEach { add(entryJson(it, v2)) } })
        }
    }

    private fun entryJson(entry: Entry, v2: Boolean): JsonObject {
        val product = product(entry.platformId)
        val item = JsonObject().apply {
            addProperty("id", entry.platformId)
            addProperty("platformId", entry.platformId)
            addProperty("sku", entry.platformId)
            addProperty("vendorItemId", entry.platformId)
            addProperty("brandName", product["brand"]?.asString)
            addProperty("title", product["name"].asString)
            addProperty("price", product["price"].asDouble)
            add("limit", JsonObject().apply { addProperty("available", product["stock"].asInt) })
            if (!v2) {
                addProperty("parValue", entry.parValue)
                addProperty("new", entry.isNew)
            }
        }
        if (!v2) return item
        return JsonObject().apply {
            addProperty("platformId", entry.platformId)
            addProperty("parValue", entry.parValue)
            addProperty("newInTheParList", entry.isNew)
            add("item", item)
            add("inventorySolution", JsonObject().apply { addProperty("count", product["stock"].asInt) })
        }
    }

    /** The list of a key, made empty (PAR levels off) for an account that has none yet. */
    private fun listAt(key: Pair<String, String?>): ParList = lists.getOrPut(key) { ParList(listId(), active = false) }

    /** An account's list (v1: storeId null), or that of one of the account's stores (v2). */
    private fun key(accountId: String?, storeId: String?, v2: Boolean = storeId != null): Pair<String, String?> {
        if (accountId.isNullOrBlank()) throw BackendStandIn.HttpError(400, "accountId is required")
        if (v2 && storeId.isNullOrBlank()) throw BackendStandIn.HttpError(400, "storeId is required")
        val stores = account(accountId).getAsJsonArray("stores")?.map { it.asJsonObject["id"].asString }.orEmpty()
        if (storeId != null && storeId !in stores) throw BackendStandIn.HttpError(404, "no store $storeId for account $accountId")
        return accountId to storeId
    }

    private fun listId() = "par-${lists.size + 1}"

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
}
