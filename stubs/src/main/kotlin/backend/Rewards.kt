// Backend stand-in (the app's REST services have no server here): the rewards programme of the seed accounts.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The rewards programme (seed: backend/rewards.json), under the paths of the remote config's
 * `rewards_configuration`:
 * - GET  rewards/programs/{accountId}    an enrolled account's points and tier (404: not enrolled)
 * - POST rewards/programs                 enrols the account of the body's redeemerId (no points yet)
 * - GET  rewards/accounts/{id}/enrollment the enrolment page (the tier to join, the terms, the page's texts,
 *                                         colours, benefits and join button)
 * - GET  rewards/accounts/{id}/hub        the hub: points, tier, terms, the Bees Bank banner (image, store link)
 * - GET  rewards/accounts/{id}/hub/categories   the hub's categories (each opens its products in the catalogue)
 * - GET  rewards/accounts/{id}/hub/challenges   the account's challenges and the others on offer
 * - GET  rewards/accounts/{id}/challenges?challengeIds=&section=&page=&pageSize=   a page of challenges
 * - POST rewards/accounts/{id}/challenges/{challengeId}/accept     takes an offered challenge
 * - POST rewards/accounts/{id}/challenges/{challengeId}/complete   completes an offered or taken mark-complete
 *                                                                  challenge (the app marks it from the offer): its
 *                                                                  points are earned
 * - POST rewards/accounts/{id}/challenges/{challengeId}/photo      an offered or taken photo challenge's photo (the app
 *                                                                  sends it from the offer; multipart, a JPEG/PNG file):
 *                                                                  kept, the challenge waits for its review (PENDING)
 * - GET  rewards/accounts/{id}/points?itemIds=   the points a product's purchase earns: the programme's points per unit
 *                                                 spent (seed `pointsPerUnitSpent`) of the product's price, rounded down
 * - GET  rewards/accounts/{id}/transactions?page=&pageSize=        the points history, newest first
 * - GET  rewards/accounts/{id}/redeemables?orderBy=&pageSize=&category=   the rewards the points buy (by priority, or
 *                                                                  by points: POINTS_ASC / POINTS_DESC; of the categories
 *                                                                  asked, when any), with their stock;
 *                                                                  the cart takes them at no money, for their points,
 *                                                                  and placing its order spends them ([redeeming])
 * - GET  rewards/accounts/{id}/redeemables/filters   the redeemables' categories (filter `category`) and the orders they
 *                                                    come in
 * An account not of the seed user has no programme (403).
 */
internal class Rewards(
    seed: JsonObject,
    private val isAccount: (String) -> Boolean,
    private val product: (String) -> JsonObject
) {

    private class Program(var tier: String, var balance: Int, val transactions: MutableList<JsonObject>)

    private val termsUrl = seed["termsUrl"].asString
    private val enrollmentPage = seed.getAsJsonObject("enrollment")
    private val programs = seed.getAsJsonArray("programs").map { it.asJsonObject }.associate {
        it["accountId"].asString to Program(
            it["tier"].asString,
            it["balance"].asInt,
            it.getAsJsonArray("transactions").map { t -> t.asJsonObject }.toMutableList()
        )
    }.toMutableMap()
    private val challenges = seed.getAsJsonArray("challenges").map { it.asJsonObject }
    private val redeemables = seed.getAsJsonArray("redeemables").map { it.asJsonObject }
    private val beesBank = seed.getAsJsonObject("beesBank")
    private val categories = seed.getAsJsonArray("categories")
    private val pointsPerUnitSpent = seed["pointsPerUnitSpent"].asDouble

    /** The status of each challenge an account took (AVAILABLE when absent). */
    private val statuses = mutableMapOf<Pair<String, String>, String>()

    fun route(
        method: String, path: List<String>, query: Map<String, String>, all: (String) -> List<String>, body: () -> JsonObject
    ): Any? = when {
        method == "GET" && path.size == 3 && path[1] == "programs" -> programJson(enrolled(path[2]))
        method == "POST" && path.size == 2 && path[1] == "programs" -> enroll(body())
        path.size >= 4 && path[1] == "accounts" -> accountRoute(method, path[2], path.drop(3), query, all)
        else -> null
    }

    private fun accountRoute(
        method: String, accountId: String, rest: List<String>, query: Map<String, String>, all: (String) -> List<String>
    ): Any? = when {
        method == "GET" && rest == listOf("enrollment") -> enrollment(accountId)
        method == "GET" && rest == listOf("hub") -> hub(accountId)
        method == "GET" && rest == listOf("hub", "challenges") -> hubChallenges(accountId)
        method == "GET" && rest == listOf("hub", "categories") -> enrolled(accountId).let { JsonObject().apply { add("categories", categories.deepCopy()) } }
        method == "GET" && rest == listOf("challenges") -> challengePage(accountId, query)
        method == "POST" && rest.size == 3 && rest[0] == "challenges" && rest[2] == "accept" -> accept(accountId, rest[1])
        method == "POST" && rest.size == 3 && rest[0] == "challenges" && rest[2] == "complete" -> complete(accountId, rest[1])
        method == "GET" && rest == listOf("transactions") -> transactions(accountId, query)
        method == "GET" && rest == listOf("points") -> pointsToEarn(accountId, all("itemIds"))
        method == "GET" && rest == listOf("redeemables") -> redeemablePage(accountId, query, all("category"))
        method == "GET" && rest == listOf("redeemables", "filters") -> redeemableFilters(accountId)
        else -> null
    }

    /** The points balance of an enrolled account; null for one not enrolled. */
    fun balanceOf(accountId: String): Int? = programs[accountId]?.balance

    private fun known(accountId: String) {
        if (!isAccount(accountId)) throw BackendStandIn.HttpError(403, "no rewards programme for account $accountId")
    }

    private fun enrolled(accountId: String): Program {
        known(accountId)
        return programs[accountId] ?: throw BackendStandIn.HttpError(404, "account $accountId is not enrolled")
    }

    private fun programJson(program: Program) = JsonObject().apply {
        addProperty("balance", program.balance)
        addProperty("tier", program.tier)
    }

    private fun enroll(body: JsonObject): JsonObject {
        val accountId = body["redeemerId"]?.asString ?: throw BackendStandIn.HttpError(400, "redeemerId is required")
        known(accountId)
        if (body["redeemedId"]?.asString != accountId) throw BackendStandIn.HttpError(400, "an account enrols itself")
        return programJson(programs.getOrPut(accountId) { Program(JOINING_TIER, 0, mutableListOf()) })
    }

    private fun enrollment(accountId: String): JsonObject {
        known(accountId)
        return enrollmentPage.deepCopy().apply {
            addProperty("points", programs[accountId]?.tier ?: JOINING_TIER)
            add("termsAndConditions", JsonObject().apply { addProperty("documentURL", termsUrl) })
        }
    }

    private fun hub(accountId: String): JsonObject {
        val program = enrolled(accountId)
        return JsonObject().apply {
            addProperty("beesAccountId", accountId)
            addProperty("tier", program.tier)
            addProperty("balance", program.balance)
            add("termsAndConditions", JsonObject().apply { addProperty("documentURL", termsUrl) })
            add("hubHeader", JsonObject().apply { addProperty("title", program.tier) })
            add("beesBank", beesBank.deepCopy())
        }
    }

    private fun status(accountId: String, challenge: JsonObject) =
        statuses[accountId to challenge["id"].asString] ?: "AVAILABLE"

    private fun hubChallenges(accountId: String): JsonObject {
        enrolled(accountId)
        val (taken, offered) = challenges.partition { status(accountId, it) != "AVAILABLE" }
        return JsonObject().apply {
            add("challenges", JsonArray().apply { taken.forEach { add(challengeJson(accountId, it)) } })
            add("otherChallenges", JsonArray().apply { offered.forEach { add(challengeJson(accountId, it)) } })
        }
    }

    /** YOUR_CHALLENGE: those taken; SUGGESTED_CHALLENGE: those on offer; else all, by priority. */
    private fun challengePage(accountId: String, query: Map<String, String>): JsonObject {
        enrolled(accountId)
        val ids = query["challengeIds"]?.split(',')?.filter { it.isNotBlank() }
        val found = challenges
            .filter { ids == null || it["id"].asString in ids }
            .filter {
                when (query["section"]) {
                    "YOUR_CHALLENGE" -> status(accountId, it) != "AVAILABLE"
                    "SUGGESTED_CHALLENGE" -> status(accountId, it) == "AVAILABLE"
                    else -> true
                }
            }
            .sortedBy { it["priority"].asInt }
        val page = query["page"]?.toInt() ?: 0
        val pageSize = query["pageSize"]?.toInt() ?: 10
        if (page < 0 || pageSize <= 0) throw BackendStandIn.HttpError(400, "page must be >= 0 and pageSize > 0")
        return JsonObject().apply {
            add("challenges", JsonArray().apply { found.drop(page * pageSize).take(pageSize).forEach { add(challengeJson(accountId, it)) } })
            add("pagination", pagination(page, pageSize, found.size))
        }
    }

    private fun challenge(id: String) = challenges.firstOrNull { it["id"].asString == id }
        ?: throw BackendStandIn.HttpError(404, "unknown challenge $id")

    private fun accept(accountId: String, challengeId: String): Any {
        enrolled(accountId)
        val challenge = challenge(challengeId)
        if (status(accountId, challenge) != "AVAILABLE") throw BackendStandIn.HttpError(409, "challenge $challengeId was already taken")
        statuses[accountId to challengeId] = "ACCEPTED"
        return JsonObject()
    }

    private fun complete(accountId: String, challengeId: String): Any {
        val program = enrolled(accountId)
        val challenge = challenge(challengeId)
        if (status(accountId, challenge) !in SUBMITTABLE) throw BackendStandIn.HttpError(409, "challenge $challengeId was already submitted")
        if (challenge["executionMethod"].asString != "MARK_COMPLETE") {
            throw BackendStandIn.HttpError(409, "challenge $challengeId is completed by what it asks, not by a mark")
        }
        statuses[accountId to challengeId] = "COMPLETED"
        val points = challenge["points"].asInt
        program.balance += points
        program.transactions += JsonObject().apply {
            addProperty("type", "EARNED")
            addProperty("points", points)
            addProperty("details", challenge["name"].asString)
            addProperty("dateTime", LocalDate.now().toString())
        }
        return JsonObject()
    }

    /** The photos sent for photo challenges, by account and challenge. */
    private val photos = mutableMapOf<Pair<String, String>, ByteArray>()

    fun photo(accountId: String, challengeId: String, photo: BackendStandIn.FormPart): Any {
        enrolled(accountId)
        val challenge = challenge(challengeId)
        if (challenge["executionMethod"].asString != "TAKE_PHOTO") throw BackendStandIn.HttpError(400, "challenge $challengeId asks no photo")
        when (status(accountId, challenge)) {
            in SUBMITTABLE -> Unit
            "PENDING" -> throw BackendStandIn.HttpError(409, "a photo for challenge $challengeId is being processed")
            else -> throw BackendStandIn.HttpError(400, "challenge $challengeId is closed")
        }
        val jpeg = photo.content.size > 2 && photo.content[0] == 0xFF.toByte() && photo.content[1] == 0xD8.toByte()
        val png = photo.content.size > 4 && String(photo.content, 1, 3, Charsets.ISO_8859_1) == "PNG"
        if (!jpeg && !png) throw BackendStandIn.HttpError(400, "the photo is not an image")
        photos[accountId to challengeId] = photo.content
        statuses[accountId to challengeId] = "PENDING"
        return JsonObject()
    }

    /** The photo an account sent for a challenge, if any. */
    fun photoOf(accountId: String, challengeId: String): ByteArray? = photos[accountId to challengeId]

    private fun pointsToEarn(accountId: String, itemIds: List<String>): JsonArray {
        enrolled(accountId)
        return JsonArray().apply {
            itemIds.forEach { id ->
                val price = product(id)["price"].asDouble
                add(JsonObject().apply {
                    addProperty("itemId", id)
                    addProperty("points", (price * pointsPerUnitSpent).toInt())
                    addProperty("amountSpent", price)
                })
            }
        }
    }

    private fun transactions(accountId: String, query: Map<String, String>): JsonObject {
        val program = enrolled(accountId)
        val page = query["page"]?.toInt() ?: 0
        val pageSize = query["pageSize"]?.toInt() ?: 10
        if (page < 0 || pageSize <= 0) throw BackendStandIn.HttpError(400, "page must be >= 0 and pageSize > 0")
        val newestFirst = program.transactions.withIndex().reversed()
        return JsonObject().apply {
            add("content", JsonArray().apply {
                newestFirst.drop(page * pageSize).take(pageSize).forEach { (index, transaction) ->
                    add(JsonObject().apply {
                        addProperty("type", transaction["type"].asString)
                        addProperty("points", transaction["points"].asInt.toString())
                        addProperty("id", "${accountId}-${index + 1}")
                        addProperty("dateTime", transaction["dateTime"].asString)
                        addProperty("details", transaction["details"]?.asString)
                    })
                }
            })
            add("pagination", pagination(page, pageSize, program.transactions.size))
        }
    }

    private fun challengeJson(accountId: String, challenge: JsonObject) = JsonObject().apply {
        val end = LocalDate.parse(challenge["endDate"].asString)
        val remainingDays = ChronoUnit.DAYS.between(LocalDate.now(), end).toInt()
        val status = status(accountId, challenge).takeIf { remainingDays >= 0 || it == "COMPLETED" } ?: "EXPIRED"
        listOf("id", "name", "description", "executionMethod", "startDate", "endDate").forEach { add(it, challenge[it]) }
        addProperty("priority", challenge["priority"].asInt)
        addProperty("status", status)
        addProperty("points", challenge["points"].asInt)
        add("stage", JsonObject().apply {
            addProperty("value", if (remainingDays <= ENDING_DAYS) "ENDING" else "NORMAL")
            addProperty("remainingDays", remainingDays)
        })
        val skus = challenge.getAsJsonArray("skus")?.map { it.asJsonObject }.orEmpty()
        add("legacySkus", JsonArray().apply {
            skus.forEach { sku ->
                val item = product(sku["itemId"].asString)
                add(JsonObject().apply {
                    addProperty("id", item["id"].asString)
                    addProperty("sku", item["id"].asString)
                    addProperty("itemName", item["name"].asString)
                    addProperty("price", item["price"].asDouble)
                    addProperty("quantity", sku["quantity"].asInt)
                    addProperty("quantityPurchased", 0)
                })
            }
        })
        // The same products as a multi-contract account reads them (the cart's platform id, the price as an object).
        add("skus", JsonArray().apply {
            skus.forEach { sku ->
                val item = product(sku["itemId"].asString)
                add(JsonObject().apply {
                    listOf("id", "platformId").forEach { addProperty(it, item["id"].asString) }
                    addProperty("itemName", item["name"].asString)
                    addProperty("quantity", sku["quantity"].asInt)
                    addProperty("quantityPurchased", 0)
                    add("price", JsonObject().apply { addProperty("price", item["price"].asDouble) })
                })
            }
        })
        val goal = skus.sumOf { it["quantity"].asInt }.takeIf { it > 0 } ?: 1
        add("progression", JsonObject().apply {
            addProperty("current", if (status == "COMPLETED") goal else 0)
            addProperty("goal", goal)
        })
    }

    /**
     * The redeemables of the asked [categories] (all when none) in the asked order, a page of them (the first; the app
     * asks for all at once).
     */
    private fun redeemablePage(accountId: String, query: Map<String, String>, categories: List<String>): JsonObject {
        enrolled(accountId)
        val found = redeemables.filter { categories.isEmpty() || it["category"].asString in categories }
        val ordered = when (query["orderBy"]) {
            "POINTS_ASC" -> found.sortedBy { it["points"].asInt }
            "POINTS_DESC" -> found.sortedByDescending { it["points"].asInt }
            else -> found.sortedBy { it["priority"].asInt }
        }
        val pageSize = query["pageSize"]?.toIntOrNull() ?: ordered.size.coerceAtLeast(1)
        return JsonObject().apply {
            add("content", JsonArray().apply { ordered.take(pageSize).forEach { add(redeemableJson(it)) } })
            addProperty("pointsSumOnCart", 0)
            add("pagination", pagination(0, pageSize, ordered.size))
        }
    }

    /** The redeemables' categories, by priority, as the filter [redeemablePage] takes; and the orders it knows, under their labels. */
    private fun redeemableFilters(accountId: String): JsonObject {
        enrolled(accountId)
        val categories = redeemables.sortedBy { it["priority"].asInt }.map { it["category"].asString }.distinct()
        return JsonObject().apply {
            add("filters", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("type", "CATEGORY")
                    addProperty("queryParam", "category")
                    addProperty("label", "Category")
                    add("options", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("marker", "")
                            add("items", JsonArray().apply {
                                categories.forEach { add(JsonObject().apply { addProperty("id", it); addProperty("label", it) }) }
                            })
                        })
                    })
                })
            })
            add("sorting", JsonArray().apply {
                REDEEMABLE_ORDERS.forEach { (id, label) -> add(JsonObject().apply { addProperty("id", id); addProperty("label", label) }) }
            })
        }
    }

    /**
     * Places an order ([place]) whose redeemables cost [points]: refused (409) beyond the account's balance; once
     * placed, the points are spent and written to the history.
     */
    fun redeeming(accountId: String?, points: Int, place: () -> JsonObject): JsonObject {
        if (points == 0 || accountId == null) return place()
        val program = enrolled(accountId)
        if (points > program.balance) throw BackendStandIn.HttpError(409, "$points points asked, ${program.balance} held")
        return place().also { order ->
            program.balance -= points
            program.transactions += JsonObject().apply {
                addProperty("type", "REDEEMED")
                addProperty("points", -points)
                addProperty("details", "Order ${order["orderNumber"]?.asString.orEmpty()}")
                addProperty("dateTime", LocalDate.now().toString())
            }
        }
    }

    /** A redeemable as the cart sells it: no money, its points (the cart's selected points). */
    fun redeemableProduct(id: String): JsonObject? = redeemables.firstOrNull { it["id"].asString == id }?.let {
        JsonObject().apply {
            addProperty("id", id)
            addProperty("name", it["title"].asString)
            addProperty("price", 0)
            addProperty("stock", it["stock"].asInt)
            addProperty("points", it["points"].asInt)
        }
    }

    private fun redeemableJson(redeemable: JsonObject) = JsonObject().apply {
        val id = redeemable["id"].asString
        addProperty("redeemableId", id)
        addProperty("platformId", id)
        listOf("title", "points", "limit", "priority").forEach { add(it, redeemable[it]) }
        addProperty("type", "REDEEMABLE")
        val stock = redeemable["stock"].asInt
        add("stock", JsonObject().apply {
            addProperty("message", if (stock > 0) "$stock in stock" else "Out of stock")
            addProperty("type", if (stock > 0) "IN_STOCK" else "OUT_OF_STOCK")
            addProperty("redeemAllowed", stock > 0)
        })
    }

    private fun pagination(page: Int, pageSize: Int, total: Int) = JsonObject().apply {
        addProperty("page", page)
        addProperty("pageSize", pageSize)
        addProperty("totalPages", (total + pageSize - 1) / pageSize)
    }

    private companion object {
        const val JOINING_TIER = "CLUB_B_CLASSIC"
        const val ENDING_DAYS = 7
        /** The statuses a mark-complete or photo challenge is submitted from. */
        val SUBMITTABLE = setOf("AVAILABLE", "ACCEPTED")
        val REDEEMABLE_ORDERS = listOf("RELEVANCE" to "Relevance", "POINTS_ASC" to "Fewest points", "POINTS_DESC" to "Most points")
    }
}
