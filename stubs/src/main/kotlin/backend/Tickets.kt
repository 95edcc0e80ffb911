// Backend stand-in (the app's REST services have no server here): the customer-support tickets' part, on seed data.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The support tickets of the backend stand-in (seed backend/tickets.json).
 *
 * - GET /api/v1/ticket-form/v1/tickets?accountId=&page=&pageSize=   one zero-based page of the account's tickets,
 *   newest first, with the number of pages
 */
internal class Tickets(seed: JsonObject, private val accountIds: () -> Set<String>) {

    private val tickets: MutableList<JsonObject> = seed.getAsJsonArray("tickets").map { it.asJsonObject }.toMutableList()

    private fun account(accountId: String?): String =
        accountId?.takeIf { it in accountIds() } ?: throw BackendStandIn.HttpError(404, "unknown account $accountId")

    fun history(query: Map<String, String>): JsonObject {
        val accountId = account(query["accountId"])
        val page = query["page"]?.toIntOrNull()?.takeIf { it >= 0 } ?: throw BackendStandIn.HttpError(400, "page must be 0 or more")
        val pageSize = query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: throw BackendStandIn.HttpError(400, "pageSize must be 1 or more")
        val own = tickets.filter { it["accountId"].asString == accountId }.sortedByDescending { it["createDate"].asString }
        return JsonObject().apply {
            add("content", JsonArray().apply {
                own.drop(page * pageSize).take(pageSize).forEach { ticket ->
                    add(ticket.deepCopy().apply { remove("accountId") })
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
