// Backend stand-in (the app's REST services have no server here): the rating service's part, on seed data.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The rating service of the backend stand-in (seed backend/ratings.json): an account's delivered
 * orders, those not rated yet (pending), the ratings of one case, the rating configs of a case type
 * by language, and the submission of a rating (kept; a case is rated once).
 *
 * - GET  /ratings/pending?accountId=&country=                  the account's delivered orders not rated yet
 * - GET  /ratings/orders?accountId=&country=                   the account's delivered orders, newest first
 * - GET  /ratings?accountId=&useCaseType=&useCaseId=&country=  the case with its rating, if given
 * - GET  /ratings/config?type=&country=&lang=                  the rating configs of a case type in the listed languages
 * - POST /ratings                                              submit a rating (body: the rating)
 */
internal class Ratings(seed: JsonObject, private val accountIds: () -> Set<String>) {

    private val orders: List<JsonObject> = seed.getAsJsonArray("orders").map { it.asJsonObject }
    private val configs: List<JsonObject> = seed.getAsJsonArray("configs").map { it.asJsonObject }
    private val ratings: MutableList<JsonObject> = seed.getAsJsonArray("ratings").map { it.asJsonObject }.toMutableList()

    class Refused(val status: Int, message: String) : Exception(message)

    private fun account(accountId: String?): String =
        accountId?.takeIf { it in accountIds() } ?: throw Refused(404, "unknown account $accountId")

    private fun delivered(accountId: String) =
        orders.filter { it["accountId"].asString == accountId && it["status"].asString == "DELIVERED" }
            .sortedByDescending { it["deliveryDate"].asString }

    private fun ratingOf(accountId: String, useCaseType: String, useCaseId: String) = ratings.firstOrNull {
        it["accountId"].asString == accountId && it["useCaseType"].asString == useCaseType && it["useCaseId"].asString == useCaseId
    }

    private fun caseJson(order: JsonObject, rating: JsonObject?) = JsonObject().apply {
        addProperty("useCaseId", order["orderNumber"].asString)
        addProperty("useCaseType", "ORDER")
        rating?.let {
            add("score", it["score"])
            add("skipped", it["skipped"])
        }
        add("metadata", JsonObject().apply {
            listOf("orderNumber", "vendorId", "vendorName", "deliveryDate", "status", "total").forEach { add(it, order[it]) }
        })
    }

    fun pending(query: Map<String, String>): JsonObject {
        val accountId = account(query["accountId"])
        return JsonObject().apply {
            add("ratings", JsonArray().apply {
                delivered(accountId).filter { ratingOf(accountId, "ORDER", it["orderNumber"].asString) == null }
                    .forEach { add(caseJson(it, null)) }
            })
        }
    }

    fun orders(query: Map<String, String>) = JsonArray().apply {
        delivered(account(query["accountId"])).forEach { order ->
            add(JsonObject().apply {
                listOf("orderNumber", "deliveryDate", "vendorId", "vendorName").forEach { add(it, order[it]) }
            })
        }
    }

    fun ratingsOf(query: Map<String, String>): JsonObject {
        val accountId = account(query["accountId"])
        val useCaseType = query["useCaseType"] ?: throw Refused(400, "useCaseType is required")
        val useCaseId = query["useCaseId"] ?: throw Refused(400, "useCaseId is required")
        return JsonObject().apply {
            add("ratings", JsonArray().apply {
                if (useCaseType == "ORDER") {
                    delivered(accountId).filter { it["orderNumber"].asString == useCaseId }
                        .forEach { add(caseJson(it, ratingOf(accountId, useCaseType, useCaseId))) }
                }
            })
        }
    }

    fun config(query: Map<String, String>): JsonObject {
        val type = query["type"] ?: throw Refused(400, "type is required")
        val languages = query["lang"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        return JsonObject().apply {
            add("ratingConfigs", JsonArray().apply {
                languages.forEach { language ->
                    configs.filter {
                        it["useCaseType"].asString == type && it["language"].asString == language &&
                            (query["country"].isNullOrEmpty() || it["country"].asString.equals(query["country"], ignoreCase = true))
                    }.forEach { add(it) }
                }
            })
        }
    }

    /** Keeps a rating of a delivered order of the account, once; a score within the config's scale unless skipped. */
    fun submit(rating: JsonObject): JsonObject {
        val accountId = account(rating["accountId"]?.takeIf { !it.isJsonNull }?.asString)
        val useCaseType = rating["useCaseType"]?.asString ?: throw Refused(400, "useCaseType is required")
        val useCaseId = rating["useCaseId"]?.asString ?: throw Refused(400, "useCaseId is required")
        if (useCaseType != "ORDER" || delivered(accountId).none { it["orderNumber"].asString == useCaseId }) {
            throw Refused(404, "account $accountId has no delivered order $useCaseId")
        }
        if (ratingOf(accountId, useCaseType, useCaseId) != null) throw Refused(409, "$useCaseId is already rated")
        val skipped = rating["skipped"]?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        if (!skipped) {
            val scale = configs.firstOrNull { it["useCaseType"].asString == useCaseType } ?: throw Refused(400, "no rating config")
            val score = rating["score"]?.takeIf { !it.isJsonNull }?.asInt ?: throw Refused(400, "score is required")
            if (score !in scale["ratingMinValue"].asInt..scale["ratingMaxValue"].asInt) throw Refused(400, "score $score is out of the scale")
        }
        val kept = rating.deepCopy().apply { addProperty("accountId", accountId); addProperty("skipped", skipped) }
        ratings += kept
        return kept
    }

    /** The ratings kept for an account, in the order they came. */
    fun submitted(accountId: String): List<JsonObject> = ratings.filter { it["accountId"].asString == accountId }
}
