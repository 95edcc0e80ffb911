// Backend stand-in (the app's REST services have no server here): the customer-support tickets' part, on seed data.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The support tickets of the backend stand-in (seed backend/tickets.json).
 *
 * - GET /api/v1/ticket-form/v1/tickets?accountId=&page=&pageSize=   one zero-based page of the account's tickets,
 *   newest first, with the number of pages
 * - GET /api/v1/ticket-form/v2/assets?account_id=&page=&pageSize=   one zero-based page of the account's assets
 *   (coolers, taps … that a ticket can be about), in seed order, with the number of pages
 */
internal class Tickets(seed: JsonObject, private val accountIds: () -> Set<String>) {

    private val tickets: MutableList<JsonObject> = seed.getAsJsonArray("tickets").map { it.asJsonObject }.toMutableList()
    private val assets: List<JsonObject> = seed.getAsJsonArray("assets").map { it.asJsonObject }

    private fun account(accountId: String?): String =
        accountId?.takeIf { it in accountIds() } ?: throw BackendStandIn.HttpError(404, "unknown account $accountId")

    fun history(query: Map<String, String>): JsonObject {
        val accountId = account(query["accountId"])
        val own = tickets.filter { it["accountId"].asString == accountId }.sortedByDescending { it["createDate"].asString }
        return page(own, query)
    }

    fun assets(query: Map<String, String>): JsonObject {
        val accountId = account(query["account_id"])
        return page(assets.filter { it["accountId"].asString == accountId }, query)
    }

    private fun page(own: List<JsonObject>, query: Map<String, String>): JsonObject {
        val page = query["page"]?.toIntOrNull()?.takeIf { it >= 0 } ?: throw BackendStandIn.HttpError(400, "page must be 0 or more")
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw BackendStandIn.HttpError(400, "pageSize must be 1 or more")
        return JsonObject().apply {
            add("content", JsonArray().apply {
                own.drop(page * pageSize).take(pageSize).forEach { item ->
                    add(item.deepCopy().apply { remove("accountId") })
                }
            })
            add("pagination", JsonObject().apply {
                addProperty("page", page)
                addProperty("pageSize", pageSize)
                addProperty("totalPages", (own.size + pageSize - 1) / pageSize)
            })
        }
    }
}
