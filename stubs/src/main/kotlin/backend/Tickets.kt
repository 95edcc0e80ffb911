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
 * - GET /api/v1/ticket-form/v2/categories   the categories a new request starts from, by position
 * - GET /api/v1/ticket-form/v2/categories/{category_id}/subcategories   a category's sub-categories, by position
 *   (an unknown category is not found)
 * - GET /api/v1/ticket-form/v2/categories/{categoryId}/subcategories/{subcategoryId}/fields?requestType=   the form of a
 *   sub-category: its fields by position, each with its options (a sub-category of another category is not found)
 * - GET /api/v1/ticket-form/v1/categories/{categoryId}/fields/{fieldId}/children?optionValue=   the fields that the
 *   choice of an option of a field opens, by position (none for an option that opens none; an unknown field is not found)
 * - GET /api/v1/ticket-form/v1/for-content-type/{requestType}?entityId=&entryPoint=&accountId=   a request about one
 *   of the account's orders (`order`) or assets (`asset`): the category of that kind, its sub-categories and, for an
 *   order, the order (an entity the account does not have is not found)
 * - GET /api/v1/ticket-form/v1/for-content-type/{requestType}/fields?entityId=&categoryId=&subcategoryId=&accountId=
 *   the form of such a request's sub-category, as …/fields above
 * - GET /api/v1/ticket-form/v1/subCategories?orderId=&category_id=   a category's sub-categories, as above
 * - GET /api/v1/ticket-form/v1/tickets/{ticketId}   a ticket's details (number, title, description, the request's
 *   fields, status, dates, vendor, rating)
 * - GET /api/v1/ticket-form/v1/tickets/{ticketId}/comments   its public comments, in the order they were written
 * - GET /api/v1/ticket-form/v1/tickets/{ticketId}/commentsV2   the same comments in the second shape (plain body,
 *   author, date as text, attachments and links)
 * - POST /api/v1/ticket-form/v1/tickets/{ticketId}/comments   a reply of the customer (`message`, uploaded
 *   `attachments`), kept as the ticket's latest comment
 * - POST /api/v1/ticket-form/v1/tickets/{ticketId}/comments/markasread   marks the listed comments read; a ticket
 *   without unread comments has no new comment in the history
 * - POST /api/v1/ticket-form/v1/tickets   a new request (a multipart form: `account[id]`, `user[id]`, `category_id`,
 *   `sub_category_id`, `description`, `fields[i][id]`/`fields[i][value]` (or `[value][j]` for a list),
 *   `attachment_token[i]`, `vendor_id`): kept as the account's newest ticket, open, titled by its sub-category;
 *   answers its id. A request for an unknown account, category or sub-category of another category is refused.
 * - POST /api/v1/ticket-form/v1/tickets/attachments   a file for a request or a reply (multipart): kept, answered
 *   with its token (`message`, `ticketId`); a request or a reply names its files by these tokens, and an unknown token
 *   is refused
 * - POST /api/v1/ticket-form/v1/orders/exchanges   a product exchange request (JSON): a ticket with the products to exchange
 * - GET /api/v1/ticket-form/v1/support-section/requests?accountId=   the account's "My requests" summary: whether it
 *   has tickets, and whether one of them has a comment not read yet
 * An unknown ticket is not found.
 */
internal class Tickets(seed: JsonObject, private val accountIds: () -> Set<String>) {

    private val tickets: MutableList<JsonObject> = seed.getAsJsonArray("tickets").map { it.asJsonObject }.toMutableList()
    private val assets: List<JsonObject> = seed.getAsJsonArray("assets").map { it.asJsonObject }
    private val categories: List<JsonObject> = seed.getAsJsonArray("categories").map { it.asJsonObject }
    private val subcategories: List<JsonObject> = seed.getAsJsonArray("subcategories").map { it.asJsonObject }
    private val fields: List<JsonObject> = seed.getAsJsonArray("fields").map { it.asJsonObject }
    private val comments: MutableList<JsonObject> = seed.getAsJsonArray("comments").map { it.asJsonObject }.toMutableList()
    private val files = mutableMapOf<String, BackendStandIn.FormPart>()

    fun upload(file: BackendStandIn.FormPart): JsonObject {
        val token = "att-${files.size + 1}"
        files[token] = file
        return JsonObject().apply {
            addProperty("message", token)
            addProperty("ticketId", token)
        }
    }

    /** The uploaded files the tokens name, as a ticket or a comment lists them. */
    private fun attachments(tokens: List<String>): JsonArray = JsonArray().apply {
        tokens.forEach { token ->
            val file = files[token] ?: throw BackendStandIn.HttpError(400, "unknown attachment $token")
            add(JsonObject().apply {
                addProperty("fileName", file.fileName)
                addProperty("size", file.content.size)
            })
        }
    }

    private fun account(accountId: String?): String =
        accountId?.takeIf { it in accountIds() } ?: throw BackendStandIn.HttpError(404, "unknown account $accountId")

    fun history(query: Map<String, String>): JsonObject {
        val accountId = account(query["accountId"])
        val own = tickets.filter { it["accountId"].asString == accountId }.sortedByDescending { it["createDate"].asString }
        return page(own, query)
    }

    fun supportSectionRequests(accountId: String?): JsonObject {
        val own = tickets.filter { it["accountId"].asString == account(accountId) }
        return JsonObject().apply {
            addProperty("hasRequests", own.isNotEmpty())
            addProperty("hasNewComments", own.any { it["hasNewComment"].asBoolean })
        }
    }

    fun assets(query: Map<String, String>): JsonObject {
        val accountId = account(query["account_id"])
        return page(assets.filter { it["accountId"].asString == accountId }, query)
    }

    fun categories(): JsonArray =
        JsonArray().apply { categories.sortedBy { it["position"].asInt }.forEach { add(it.deepCopy()) } }

    fun subcategories(categoryId: String): JsonArray {
        val category = categories.firstOrNull { it["id"].asString == categoryId }
            ?: throw BackendStandIn.HttpError(404, "unknown category $categoryId")
        return JsonArray().apply {
            subcategories.filter { it["category_id"].asString == category["id"].asString }
                .sortedBy { it["position"].asInt }
                .forEach { add(it.deepCopy()) }
        }
    }

    private fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    /** Fields as the form reads them, by position, without the seed's links between them. */
    private fun formFields(selected: List<JsonObject>): JsonArray = JsonArray().apply {
        selected.sortedBy { it["position"].asInt }.forEach { field ->
            add(field.deepCopy().apply { remove("categoryId"); remove("parentId"); remove("parentOptionValue") })
        }
    }

    fun fields(categoryId: String, subCategoryId: String): JsonArray {
        subcategories.firstOrNull { it["id"].asString == subCategoryId && it["category_id"].asString == categoryId }
            ?: throw BackendStandIn.HttpError(404, "sub-category $subCategoryId is not one of category $categoryId")
        return formFields(fields.filter { it["subCategoryId"].asString == subCategoryId && it.text("parentId") == null })
    }

    fun fieldChildren(categoryId: String, fieldId: String, optionValue: String?): JsonArray {
        fields.firstOrNull { it["id"].asString == fieldId && it["categoryId"].asString == categoryId }
            ?: throw BackendStandIn.HttpError(404, "unknown field $fieldId of category $categoryId")
        return formFields(fields.filter { it.text("parentId") == fieldId && it.text("parentOptionValue") == optionValue })
    }

    /** The category placeholder of each kind of request about an entity (as the app's CategoryType reads it). */
    private val kinds = mapOf("order" to "{{dc.fv_-_order_support}}", "asset" to "{{dc.fv_-_equipment}}")

    private fun categoryOfKind(requestType: String): JsonObject =
        categories.firstOrNull { it.text("placeholder") == kinds[requestType] }
            ?: throw BackendStandIn.HttpError(404, "no category for requests about $requestType")

    fun contentType(requestType: String, query: Map<String, String>, ordersOf: (String) -> JsonArray): JsonObject {
        val accountId = account(query["accountId"])
        val entityId = query["entityId"]
        val category = categoryOfKind(requestType)
        val order = when (requestType) {
            "order" -> ordersOf(accountId).map { it.asJsonObject }.firstOrNull { it.text("id") == entityId }
                ?: throw BackendStandIn.HttpError(404, "unknown order $entityId")
            else -> {
                assets.firstOrNull { it["accountId"].asString == accountId && it.text("id") == entityId }
                    ?: throw BackendStandIn.HttpError(404, "unknown asset $entityId")
                null
            }
        }
        return JsonObject().apply {
            add("category", category.deepCopy())
            add("subcategories", subcategories(category["id"].asString))
            add("order", order)
        }
    }

    fun contentTypeFields(requestType: String, query: Map<String, String>): JsonArray {
        account(query["accountId"])
        val category = categoryOfKind(requestType)
        if (query["categoryId"] != category["id"].asString) throw BackendStandIn.HttpError(404, "category ${query["categoryId"]} is not for requests about $requestType")
        return fields(category["id"].asString, query["subcategoryId"].orEmpty())
    }

    fun create(form: Map<String, String>): JsonObject {
        fun required(key: String) = form[key]?.takeIf { it.isNotBlank() && it != "null" }
            ?: throw BackendStandIn.HttpError(400, "$key is required")
        val accountId = account(form["account[id]"])
        val category = categories.firstOrNull { it["id"].asString == required("category_id") }
            ?: throw BackendStandIn.HttpError(400, "unknown category ${form["category_id"]}")
        val subCategory = subcategories.firstOrNull {
            it["id"].asString == required("sub_category_id") && it["category_id"].asString == category["id"].asString
        } ?: throw BackendStandIn.HttpError(400, "sub-category ${form["sub_category_id"]} is not one of category ${category["id"]}")
        required("user[id]")
        val fieldIds = form.keys.mapNotNull { Regex("""fields\[(\d+)]\[id]""").matchEntire(it)?.groupValues?.get(1)?.toInt() }.sorted()
        val fields = JsonArray().apply {
            fieldIds.forEach { index ->
                val id = form.getValue("fields[$index][id]")
                val value = form["fields[$index][value]"]
                    ?: form.keys.filter { it.startsWith("fields[$index][value][") }
                        .sortedBy { it.substringAfterLast('[').trimEnd(']').toInt() }
                        .joinToString(", ") { form.getValue(it) }
                add(JsonObject().apply {
                    addProperty("isDescription", false)
                    addProperty("title", id)
                    addProperty("name", id)
                    addProperty("value", value)
                })
            }
        }
        val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()
        val id = "tk-${(tickets.maxOfOrNull { it["id"].asString.substringAfter('-').toIntOrNull() ?: 0 } ?: 100) + 1}"
        tickets += JsonObject().apply {
            addProperty("id", id)
            addProperty("accountId", accountId)
            addProperty("subject", subCategory["label"].asString)
            addProperty("description", form["description"]?.takeIf { it != "null" }.orEmpty())
            addProperty("status", "OPEN")
            addProperty("asyncStatus", "DONE")
            addProperty("createDate", now)
            addProperty("updateDate", now)
            addProperty("hasNewComment", false)
            addProperty("ratingStatus", "NOT_RATED")
            add("requesterSla", null)
            addProperty("vendorName", "")
            addProperty("vendorId", form["vendor_id"].orEmpty())
            add("attachments", attachments(
                form.keys.filter { it.startsWith("attachment_token[") }.sortedBy { it.substringAfter('[').trimEnd(']').toInt() }.map { form.getValue(it) }
            ))
            add("fields", fields)
            add("segments", JsonArray())
        }
        return JsonObject().apply { addProperty("id", id) }
    }

    /**
     * A product exchange request (JSON, as the exchange's review sends it): a ticket of its sub-category
     * (`subcase`, one of category `caseType`) for the account (`account.name`), with the form's filled
     * fields and a line a product to exchange (sku, quantity, reason); without products it is refused.
     */
    fun createExchange(body: JsonObject): JsonObject {
        val accountId = account(body.getAsJsonObject("account")?.text("name"))
        val subCategory = subcategories.firstOrNull {
            it["id"].asString == body.text("subcase") && it["category_id"].asString == body.text("caseType")
        } ?: throw BackendStandIn.HttpError(400, "sub-category ${body.text("subcase")} is not one of category ${body.text("caseType")}")
        val items = body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
        if (items.isEmpty()) throw BackendStandIn.HttpError(400, "items are required")
        val fields = JsonArray().apply {
            body.getAsJsonArray("fields")?.map { it.asJsonObject }.orEmpty().forEach { field ->
                add(JsonObject().apply {
                    addProperty("isDescription", false)
                    addProperty("title", field.text("id"))
                    addProperty("name", field.text("id"))
                    addProperty("value", field.get("value")?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() })
                })
            }
            items.forEach { item ->
                add(JsonObject().apply {
                    addProperty("isDescription", false)
                    addProperty("title", item.text("name") ?: item.text("sku"))
                    addProperty("name", "exchange:${item.text("sku")}")
                    addProperty("value", "${item.text("quantity")} (${item.text("description").orEmpty()})")
                })
            }
        }
        val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()
        val id = "tk-${(tickets.maxOfOrNull { it["id"].asString.substringAfter('-').toIntOrNull() ?: 0 } ?: 100) + 1}"
        tickets += JsonObject().apply {
            addProperty("id", id)
            addProperty("accountId", accountId)
            addProperty("subject", subCategory["label"].asString)
            addProperty("description", body.text("description").orEmpty())
            addProperty("status", "OPEN")
            addProperty("asyncStatus", "DONE")
            addProperty("createDate", now)
            addProperty("updateDate", now)
            addProperty("hasNewComment", false)
            addProperty("ratingStatus", "NOT_RATED")
            add("requesterSla", null)
            addProperty("vendorName", "")
            addProperty("vendorId", body.text("vendorId").orEmpty())
            add("attachments", JsonArray())
            add("fields", fields)
            add("segments", JsonArray())
        }
        return JsonObject().apply { addProperty("id", id) }
    }

    private fun ticket(ticketId: String): JsonObject =
        tickets.firstOrNull { it["id"].asString == ticketId } ?: throw BackendStandIn.HttpError(404, "unknown ticket $ticketId")

    fun details(ticketId: String): JsonObject {
        val ticket = ticket(ticketId)
        fun text(key: String) = ticket[key]?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        return JsonObject().apply {
            addProperty("ticketNumber", ticketId.substringAfter('-'))
            addProperty("title", text("subject"))
            addProperty("description", text("description"))
            add("fields", ticket["fields"]?.deepCopy() ?: JsonArray())
            addProperty("status", text("status"))
            addProperty("statusCode", text("status"))
            addProperty("asyncStatus", text("asyncStatus"))
            addProperty("createdDate", text("createDate"))
            addProperty("updatedDate", text("updateDate"))
            addProperty("vendorName", text("vendorName"))
            addProperty("ratingStatus", text("ratingStatus"))
            addProperty("hasRating", text("ratingStatus") == "RATED")
            addProperty("placeId", text("accountId"))
            add("segments", ticket["segments"]?.deepCopy() ?: JsonArray())
        }
    }

    private fun commentsOf(ticketId: String) =
        comments.filter { it["ticketId"].asString == ticket(ticketId)["id"].asString }.sortedBy { it["createDate"].asLong }

    fun comments(ticketId: String): JsonObject =
        JsonObject().apply { add("comments", JsonArray().apply { commentsOf(ticketId).forEach { add(it.deepCopy()) } }) }

    fun commentsV2(ticketId: String): JsonObject =
        JsonObject().apply {
            add("comments", JsonArray().apply {
                commentsOf(ticketId).forEach { comment ->
                    add(JsonObject().apply {
                        addProperty("id", comment["id"].asString)
                        addProperty("ticketId", ticketId)
                        addProperty("agent", comment["agent"].asBoolean)
                        addProperty("authorId", if (comment["agent"].asBoolean) "agent" else "customer")
                        addProperty("unread", comment["unread"].asBoolean)
                        addProperty("plainBody", comment["body"].asString)
                        addProperty("createDate", java.time.Instant.ofEpochMilli(comment["createDate"].asLong).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
                        add("attachments", comment["attachments"]?.deepCopy() ?: JsonArray())
                        add("links", comment["links"]?.deepCopy() ?: JsonArray())
                    })
                }
            })
        }

    fun reply(ticketId: String, body: JsonObject): JsonObject {
        val ticket = ticket(ticketId)
        val message = body["message"]?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
            ?: throw BackendStandIn.HttpError(400, "message is required")
        val files = attachments(body["attachments"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty())
        val now = System.currentTimeMillis()
        comments += JsonObject().apply {
            addProperty("id", "cm-${comments.size + 1}")
            addProperty("ticketId", ticketId)
            addProperty("createDate", maxOf(now, (commentsOf(ticketId).lastOrNull()?.get("createDate")?.asLong ?: 0L) + 1))
            addProperty("body", message)
            addProperty("agent", false)
            addProperty("unread", false)
            add("attachments", files)
        }
        ticket.addProperty("updateDate", java.time.Instant.ofEpochMilli(now).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())
        return JsonObject()
    }

    fun markAsRead(ticketId: String, commentIds: JsonArray): JsonObject {
        val ticket = ticket(ticketId)
        val ids = commentIds.map { it.asString }.toSet()
        val own = commentsOf(ticketId)
        own.filter { it["id"].asString in ids }.forEach { it.addProperty("unread", false) }
        ticket.addProperty("hasNewComment", own.any { it["unread"].asBoolean })
        return JsonObject()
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
