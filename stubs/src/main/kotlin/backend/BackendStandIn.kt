// Backend stand-in (the app's REST services have no server here): one in-process HTTP server on 127.0.0.1 with seed data.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Serves catalogue categories and persistent carts of the seed user's accounts, priced from the
 * catalogue, on a free port of the loopback interface. Seed data: backend/catalogue.json and
 * backend/users.json on the class path.
 *
 * - GET    /catalogue/categories?categoryId=&page=&pageSize=   a category (or a collection page) with one page of its sub-categories
 * - GET    /catalogue/breadcrumbs?categoryId=&platformId=   the trail of categories from the top one down to a category (or,
 *                                                  without one, to the category of the product platformId)
 * - GET    /catalogue/items?itemIds=                 catalogue items (V1) for an account (headers accountId, country)
 * - GET    /catalogue/v3/items?itemIds=&accountId=   catalogue items (V3) for an account (header country)
 * - GET    /search?query=&category=&brandName=&brandListIds=&inStock=&sortBy=&sortDirection=&page=&pageSize=   one page of the products found (a category's: its own and its sub-categories'; sorted by name or price), with the facets of all found (headers accountId, country)
 * - GET    /search/autocomplete?term=                 the brands, query suggestions and products matching a typed text
 *                                                  (headers accountId, country)
 * - GET    /delivery-windows?accountId=&vendorId=    the account's delivery dates of the next two weeks (its contract with
 *                                                  the vendor, its own vendor by default), each a window of its day
 * - GET    /invoices?accountId=&page=&size=&startDate=&endDate=   one page of the account's invoices, newest first
 * - GET    /invoices/pending?accountId=              the account's open and overdue invoices
 * - GET    /invoices/pay-all?accountId=&vendorId=    whether the account can pay all its pending invoices of a vendor
 * - GET    /invoices/seven-app?accountId=            the account's third-party invoice portal, if it has one
 * - GET    /invoices/{invoiceId}?accountId=          one invoice of the account with its lines and taxes
 * - GET    /invoices/{invoiceId}/file[?purpose=BANK_SLIP]   the invoice's lines as a CSV file (base64), none for an
 *                                                   invoice without one; a pending invoice's bank slip: its file manager URL
 * - GET    /invoices/{invoiceId}/bank-slip           a pending invoice's bank slip (amount due, due date, account)
 * - PUT    /carts                                    upsert lines of an account's carts, one a seller (quantity 0 removes)
 * - GET    /carts?accountId=                         the account's carts
 * - DELETE /carts/{cartId}                           drop a cart
 * - POST   /carts/{cartId}/pricing                   set the request's lines of a cart (quantity 0 removes) and its empties
 *                                                  returned, then price it (totals, each line as a product of the seller,
 *                                                  the empties its lines allow, the free goods its lines earn ([Deals]) and
 *                                                  the summary: points, lines, help); a request's coupon code is kept with
 *                                                  the cart (empty removes it): the vendor's coupon takes its share off the
 *                                                  total ([Deals]), any other is reported invalid; pickup is allowed
 *                                                  when the seller has a pickup place ([Orders])
 * - POST   /carts/pricing                            price the lines of a request for an account (unknown products and
 *                                                  more than the stock are left out)
 * - GET    /carts/overview?accountId=                lines, units and total of the account's carts, and each seller's cart
 * - GET    /accounts?userId=&projection=             the user's accounts (only the projected fields)
 * - GET    /accounts/{accountId}                     one account
 * - GET    /accounts/{accountId}/stores              the account's stores (default one current)
 * - GET    /accounts/{accountId}/contracts?vendorIds=&projection=   the account's contracts with those vendors
 * - GET    /access/authorization?userId=&accountId=  the user's groups and scopes on one of their accounts
 * - POST   /business/accounts/relationships/search?country=&page=&pageSize=   one page of an account's vendor relationships (body accountId, storeId)
 * - POST   /payments/bank-transfer                   opens a bank-transfer payment page for an account's vendor
 * - POST   /payments/credit-card                     opens an online card payment of an amount
 * - GET    /payments/sessions/{id}                   an opened payment
 * - GET    /payment-methods?accountId=&vendorId=     the payment methods of a vendor the account has a contract with
 * - POST   /identity/verification-code?userId=       issues the user a new one-time code (the last one issued is valid)
 * - GET    /cms/zone_{zone}/banners/{locale}         the zone's home banners in a language (header accountId)
 * - GET    /catalogue/home-categories?platform=&storeId=   the home's category tiles: the catalogue's categories that the
 *                                                  store's vendor (the account's own vendor without a store) sells (header accountId)
 * - GET    /home/sections?accountId=&storeId=&multiContract=&filterSections=   the home layout and sections (categories, collection
 *                                                  pages) of an account's store: what its vendor sells
 * - GET    /cms/zone_{zone}/v2/banners               the zone's banners of given vendors (headers accountId, locale, vendor_ids)
 * - GET    /credits[/statements]?accountId=          the account's credit lines with each seller, its statements: see [Credits]
 * - GET    /statements/{accountId}/{month}.pdf        a statement's file: see [Credits]
 * - GET    /credit/sso?journey=&id_token_hint=[&verificationCode=]  the credit page's sign-on: a signed-in caller's
 *                                                    journey, with the code last issued to a user where one is given
 * - GET    /credit/webview?accountId=&appVersion=    the credit page: the account's credit lines (as /credits)
 * - /ratings/...                                   the rating service (pending ratings of delivered orders, configs, submission): see [Ratings]
 * - GET    /api/v1/ticket-form/v1/tickets            the customer-support tickets of an account, paged: see [Tickets]
 * - GET    /api/v1/ticket-form/v2/assets             the assets (coolers, taps …) of an account, paged: see [Tickets]
 * - GET    /api/v1/ticket-form/v1/orders             the orders a support request can be about: see [Orders]
 * - GET    /api/v1/ticket-form/v1/orders/invoices?orderId=   a delivered order's invoice lines (a product exchange): see [Orders]
 * - POST   /api/v1/ticket-form/v1/orders/exchanges   a product exchange request: see [Tickets]
 * - GET    /api/v1/ticket-form/v2/categories[/{id}/subcategories]   a new request's categories and sub-categories: see [Tickets]
 * - GET    /api/v1/ticket-form/v1/for-content-type/{order|asset}[/fields], …/v1/subCategories   a request about an
 *          order or an asset: its category, sub-categories, order and form: see [Tickets]
 * - GET    /api/v1/ticket-form/v2/categories/{id}/subcategories/{id}/fields, …/v1/categories/{id}/fields/{id}/children
 *          a sub-category's form and the fields an option opens: see [Tickets]
 * - GET    /api/v1/ticket-form/v1/tickets/{id}[/comments|/commentsV2], POST …/comments[/markasread]   a ticket's details and comments: see [Tickets]
 * - POST   /api/v1/ticket-form/v1/tickets[/attachments]   a new support request (multipart form), a file for one: see [Tickets]
 * - GET    /api/v1/ticket-form/v1/support-section/requests   an account's "My requests" summary: see [Tickets]
 * - GET    /coupons[/{path}]?data=, /coupons/legacy/?key=   the coupons page (HTML) of the user's account in `data` (or `key`); its script calls the app's bridge
 * - GET    /sdui/configuration                       the server-driven pages' routes, skeletons and offline page
 * - GET    /sdui/pages/catalogue                     a server-driven page (app bar, the account's name, a text a product) of what the
 *                                                  vendor of an account (header x-poc-id) sells in stock, with prices
 * - POST   /sso/external, GET /sso/pages/{path}      signed URLs of outside pages ([SsoPages])
 * - POST   /orders, /orders/same-store, GET /orders   orders of the carts ([Orders])
 * - GET    /orders/history?accountId=&page=&pageSize=   a page of an account's orders by status ([Orders])
 * - GET    /orders/history/{orderNumber}?accountId=     one of an account's orders with its lines and totals ([Orders])
 * - GET    /orders/cancellation-reasons?accountId=, POST /orders/cancellation   cancelling an order ([Orders])
 * - PATCH  /orders/edit, GET /orders/delivery-dates   an order's line quantities or delivery date ([Orders])
 * - GET    /sub-clients?accountId=                   the businesses an account may order for ([Orders])
 * - GET    /pickup-dates?accountId=&vendorId=        a vendor's pickup place and days ([Orders])
 * - GET, PUT {prefix}/shoppinglist, PUT {prefix}/shoppinglist/element   the stores' shopping lists ([ShoppingLists])
 * - GET, PUT {prefix}/parlist, {prefix}/v2/parlist (and their items)   the accounts' PAR lists ([ParLists])
 * - GET deals/promotions, GET deals/combos   the vendor's discounts, free goods and combos, priced from the catalogue ([Deals])
 * - GET deals/combos/{comboId}/items, GET deals/v3/combos/{comboId}/items   a mix & match combo's items ([Deals])
 * - GET deals/v3/promotions, GET deals/v3/combos   the same promotions and combos as promotions V3 sends them ([Deals])
 * - GET    {prefix}/recommendations?accountId=&useCase=&…   the products to suggest to an account ([Recommendations])
 * - /rewards/...                                  the rewards programme (points, enrolment, hub, challenges, history, redeemables): see [Rewards]
 */
class BackendStandIn private constructor(private val server: HttpServer) : Closeable {

    val baseUrl: String get() = "http://${server.address.address.hostAddress}:${server.address.port}/"

    private val catalogue: List<JsonObject> = readSeed("catalogue.json").getAsJsonArray("products").map { it.asJsonObject }
    private val catalogueVendorId: String = readSeed("catalogue.json")["vendorId"].asString
    private val categories: List<JsonObject> = readSeed("catalogue.json").getAsJsonArray("categories").map { it.asJsonObject }
    private val cms: JsonObject = readSeed("cms.json").getAsJsonObject("zones")
    private val collections: List<JsonObject> = readSeed("cms.json").getAsJsonArray("collections").map { it.asJsonObject }
    private val homeLayout: List<String> = readSeed("cms.json").getAsJsonArray("homeLayout").map { it.asString }
    private val users: List<JsonObject> = readSeed("users.json").getAsJsonArray("users").map { it.asJsonObject }
    private val carts = linkedMapOf<String, Cart>()
    private val invoiceSeed: JsonObject = readSeed("invoices.json")
    private val invoices: List<JsonObject> = invoiceSeed.getAsJsonArray("invoices").map { it.asJsonObject }
    private val paymentMethods: List<JsonObject> = readSeed("catalogue.json").getAsJsonArray("paymentMethods").map { it.asJsonObject }
    private val payments = linkedMapOf<String, JsonObject>()
    private val verificationCodes = mutableMapOf<String, String>()
    private val random = java.security.SecureRandom()
    private val ratings = Ratings(readSeed("ratings.json")) { accountIds() }
    private val credits = Credits(readSeed("credits.json"), ::seedAccount, { accountId ->
        invoices.filter { it["accountId"].asString == accountId && isPending(it) }.map { invoiceJson(it, detail = false) }
    }) { baseUrl }
    private val tickets = Tickets(readSeed("tickets.json")) { accountIds() }
    private val ssoPages = SsoPages({ baseUrl })
    private val shoppingLists = ShoppingLists(::seedAccount, ::product)
    private val parLists = ParLists(readSeed("parlists.json"), ::seedAccount, ::product)
    private val deals = Deals(readSeed("deals.json"), ::seedAccount, ::product, ::orderedLines)
    private val rewards = Rewards(readSeed("rewards.json"), { id -> id in accountIds() }, ::product)
    private val recommendations = Recommendations({ catalogue }, ::vendorOf, ::seedAccount,
        { accountId -> carts.values.filter { it.accountId == accountId }.flatMap { it.lines }.associate { it.id to it.quantity } },
        ::orderedLines,
        { readSeed("deals.json").getAsJsonArray("promotions").reversed().associate { it.asJsonObject["itemId"].asString to it.asJsonObject } })
    private val orders = Orders(readSeed("orders.json"), ::seedAccount, ::pricedCart, { carts.remove(it) }, ::paymentMethods,
        { account, vendorId -> deliveryWindows(account, vendorId).getAsJsonArray("deliveryWindows").map { it.asJsonObject["deliveryDate"].asString } },
        { id -> catalogue.firstOrNull { it["id"].asString == id }?.get("name")?.asString })

    private class Line(val id: String, var quantity: Int, val type: String)
    private class Cart(val id: String, val accountId: String, val vendorId: String, val lines: MutableList<Line> = mutableListOf()) {
        /** The units of each kind of empties returned with this cart's order. */
        val returned = mutableMapOf<String, Int>()
        /** The coupon code applied to this cart (a pricing request's `couponCode`; empty removes it). */
        var coupon: String? = null
    }

    /** The kinds of returnable empties and the products that come in them (`catalogue.json`). */
    private val empties: List<JsonObject> =
        readSeed("catalogue.json").getAsJsonArray("empties")?.map { it.asJsonObject }.orEmpty()

    internal class HttpError(val status: Int, message: String) : Exception(message)

    /** A ticket-form service's refusal, in its shape: the status, a message and the reasons' codes. */
    internal class FormRefused(val status: Int, message: String, val errors: List<String>) : Exception(message)

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    override fun close() = server.stop(0)

    /** The ratings kept for an account (seed and submitted), in the order they came. */
    fun ratingsOf(accountId: String): List<JsonObject> = synchronized(this) { ratings.submitted(accountId) }

    /** The photo an account sent for a photo challenge, if any. */
    fun photoOf(accountId: String, challengeId: String): ByteArray? = synchronized(this) { rewards.photoOf(accountId, challengeId) }

    /** The orders placed by an account, oldest first. */
    fun ordersOf(accountId: String): List<JsonObject> = synchronized(this) { orders.ordersOf(accountId) }

    private fun handle(exchange: HttpExchange) {
        synchronized(this) { credits.statementFile(exchange.requestURI.path) ?: bankSlip(exchange.requestURI.path) }?.let { file ->
            exchange.responseHeaders.add("Content-Type", "application/pdf")
            exchange.sendResponseHeaders(200, file.size.toLong())
            exchange.responseBody.use { it.write(file) }
            return
        }
        if (exchange.requestURI.path.startsWith("/coupons") && exchange.requestMethod == "GET") {
            val page = try { 200 to couponsPage(exchange) } catch (error: Exception) { 400 to (error.message ?: "bad request") }
            val bytes = page.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(page.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        val (status, body) = try {
            200 to route(exchange)
        } catch (error: HttpError) {
            error.status to JsonObject().apply { addProperty("message", error.message) }
        } catch (error: Orders.Refused) {
            400 to JsonObject().apply {
                add("messages", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("text", error.text)
                        addProperty("title", error.title)
                        addProperty("module", error.module)
                    })
                })
            }
        } catch (error: FormRefused) {
            error.status to JsonObject().apply {
                addProperty("statusCode", error.status)
                addProperty("message", error.message)
                add("errors", JsonArray().apply { error.errors.forEach { add(it) } })
            }
        } catch (error: Ratings.Refused) {
            error.status to JsonObject().apply { addProperty("message", error.message) }
        } catch (error: Exception) {
            400 to JsonObject().apply { addProperty("message", error.message ?: "bad request") }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(exchange: HttpExchange): Any {
        val path = exchange.requestURI.path.trimEnd('/').split('/').filter { it.isNotEmpty() }
        val parameters = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.map {
            val (key, value) = it.split('=', limit = 2)
            key to URLDecoder.decode(value, "UTF-8")
        }
        val query = parameters.toMap()
        fun all(key: String) = parameters.filter { it.first == key && it.second.isNotEmpty() }.map { it.second }
        val method = exchange.requestMethod
        return synchronized(this) {
            when {
                method == "GET" && path == listOf("catalogue", "categories") -> category(query, exchange.requestHeaders.getFirst("country"))
                method == "GET" && path == listOf("catalogue", "breadcrumbs") -> breadcrumbs(query)
                method == "GET" && path == listOf("catalogue", "items") ->
                    itemsV1(query.required("itemIds"), exchange.accountHeader(), exchange.requestHeaders.getFirst("country"))
                method == "GET" && path == listOf("catalogue", "v3", "items") ->
                    itemsV3(query.required("itemIds"), seedAccount(query.required("accountId")), exchange.requestHeaders.getFirst("country"))
                method == "GET" && path == listOf("search") -> search(query, exchange.accountHeader(), exchange.requestHeaders.getFirst("country"))
                method == "GET" && path == listOf("search", "autocomplete") ->
                    exchange.accountHeader().let { autocomplete(query.required("term"), exchange.requestHeaders.getFirst("country")) }
                method == "GET" && path == listOf("invoices") -> invoicePage(query)
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v1", "tickets") -> tickets.history(query)
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v2", "assets") -> tickets.assets(query)
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v2", "categories") -> tickets.categories()
                method == "GET" && path.size == 7 && path.take(5) == listOf("api", "v1", "ticket-form", "v2", "categories") &&
                    path[6] == "subcategories" -> tickets.subcategories(path[5])
                method == "GET" && path.size == 6 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "for-content-type") ->
                    tickets.contentType(path[5], query) { orders.supportOrders(it) }
                method == "GET" && path.size == 7 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "for-content-type") &&
                    path[6] == "fields" -> tickets.contentTypeFields(path[5], query)
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v1", "subCategories") ->
                    tickets.subcategories(query.required("category_id"))
                method == "GET" && path.size == 9 && path.take(5) == listOf("api", "v1", "ticket-form", "v2", "categories") &&
                    path[6] == "subcategories" && path[8] == "fields" -> tickets.fields(path[5], path[7])
                method == "GET" && path.size == 9 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "categories") &&
                    path[6] == "fields" && path[8] == "children" -> tickets.fieldChildren(path[5], path[7], query["optionValue"])
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v1", "orders") -> orders.supportOrders(query.required("accountId"))
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v1", "orders", "invoices") ->
                    orders.invoiceLines(query.required("accountId"), query.required("orderId"))
                        ?: throw FormRefused(400, "order ${query["orderId"]} has no invoice", listOf("ORDER_NOT_INVOICED"))
                method == "POST" && path == listOf("api", "v1", "ticket-form", "v1", "tickets") -> tickets.create(exchange.formParts())
                method == "POST" && path == listOf("api", "v1", "ticket-form", "v1", "orders", "exchanges") ->
                    tickets.createExchange(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "POST" && path == listOf("api", "v1", "ticket-form", "v1", "tickets", "attachments") ->
                    tickets.upload(exchange.multipart().firstOrNull { it.fileName != null } ?: throw HttpError(400, "a file is required"))
                method == "GET" && path == listOf("api", "v1", "ticket-form", "v1", "support-section", "requests") ->
                    tickets.supportSectionRequests(query["accountId"])
                method == "GET" && path.size == 6 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "tickets") -> tickets.details(path[5])
                method == "GET" && path.size == 7 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "tickets") &&
                    path[6] == "comments" -> tickets.comments(path[5])
                method == "GET" && path.size == 7 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "tickets") &&
                    path[6] == "commentsV2" -> tickets.commentsV2(path[5])
                method == "POST" && path.size == 7 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "tickets") &&
                    path[6] == "comments" -> tickets.reply(path[5], JsonParser.parseString(exchange.body()).asJsonObject)
                method == "POST" && path.size == 8 && path.take(5) == listOf("api", "v1", "ticket-form", "v1", "tickets") &&
                    path.takeLast(2) == listOf("comments", "markasread") -> tickets.markAsRead(path[5], JsonParser.parseString(exchange.body()).asJsonArray)
                method == "GET" && path == listOf("invoices", "pending") -> pendingInvoices(seedAccount(query.required("accountId")))
                method == "GET" && path == listOf("invoices", "seven-app") -> sevenApp(seedAccount(query.required("accountId")))
                method == "GET" && path == listOf("invoices", "pay-all") ->
                    payAllAvailability(seedAccount(query.required("accountId")), query["vendorId"])
                method == "GET" && path.size == 2 && path[0] == "invoices" -> invoiceJson(invoice(path[1], query.required("accountId")), detail = true)
                method == "GET" && path.size == 3 && path[0] == "invoices" && path[2] == "file" -> invoiceFile(path[1], query["purpose"])
                method == "GET" && path == listOf("delivery-windows") -> deliveryWindows(seedAccount(query.required("accountId")), query["vendorId"])
                method == "PUT" && path == listOf("carts") -> upsert(JsonParser.parseString(exchange.body()).asJsonArray)
                method == "GET" && path == listOf("carts", "overview") -> overview(query.required("accountId"))
                method == "GET" && path == listOf("carts") -> multiCart(query.required("accountId"))
                method == "DELETE" && path.size == 2 && path[0] == "carts" -> deleteCart(path[1])
                method == "POST" && path == listOf("carts", "pricing") -> linePricing(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "POST" && path.size == 3 && path[0] == "carts" && path[2] == "pricing" ->
                    pricing(path[1], exchange.body().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject })
                method == "GET" && path == listOf("accounts") -> accounts(query.required("userId"), query["projection"])
                method == "GET" && path.size == 2 && path[0] == "accounts" -> accountJson(seedAccount(path[1]))
                method == "GET" && path.size == 3 && path[0] == "accounts" && path[2] == "stores" -> stores(seedAccount(path[1]))
                method == "GET" && path.size == 3 && path[0] == "accounts" && path[2] == "contracts" ->
                    contracts(seedAccount(path[1]), query.required("vendorIds"), query["projection"])
                method == "POST" && path == listOf("payments", "bank-transfer") ->
                    bankTransfer(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "POST" && path == listOf("payments", "credit-card") ->
                    creditCard(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path.size == 3 && path[0] == "payments" && path[1] == "sessions" ->
                    payments[path[2]] ?: throw HttpError(404, "unknown payment ${path[2]}")
                method == "GET" && path.size == 4 && path[0] == "cms" && path[2] == "banners" ->
                    banners(path[1], exchange, locale = path[3], vendorIds = null)
                method == "GET" && path.size == 4 && path[0] == "cms" && path[2] == "v2" && path[3] == "banners" ->
                    banners(path[1], exchange, locale = exchange.requestHeaders.getFirst("locale"),
                        vendorIds = exchange.requestHeaders["vendor_ids"]?.flatMap { it.split(',') }?.map { it.trim() }, v2 = true)
                method == "GET" && path == listOf("home", "sections") -> homeSections(query)
                method == "GET" && path == listOf("catalogue", "home-categories") -> homeCategories(query, exchange.accountHeader())
                method == "GET" && path == listOf("payment-methods") ->
                    paymentMethods(seedAccount(query.required("accountId")), query.required("vendorId"))
                method == "POST" && path == listOf("identity", "verification-code") -> verificationCode(query.required("userId"))
                method == "POST" && path == listOf("business", "accounts", "relationships", "search") ->
                    relationships(JsonParser.parseString(exchange.body()).asJsonObject, query)
                method == "GET" && path == listOf("access", "authorization") ->
                    authorization(query.required("userId"), query.required("accountId"))
                method == "GET" && path == listOf("credits") -> credits.credits(query.required("accountId"))
                method == "GET" && path == listOf("credits", "statements") -> credits.statements(query.required("accountId"))
                method == "GET" && path == listOf("credit", "sso") -> creditSignOn(query)
                method == "GET" && path == listOf("credit", "webview") -> credits.credits(query.required("accountId"))
                method == "GET" && path == listOf("ratings", "pending") -> ratings.pending(query)
                method == "GET" && path == listOf("ratings", "orders") -> ratings.orders(query)
                method == "GET" && path == listOf("ratings", "config") -> ratings.config(query)
                method == "GET" && path == listOf("ratings") -> ratings.ratingsOf(query)
                method == "POST" && path == listOf("ratings") -> ratings.submit(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "POST" && path == listOf("orders") -> JsonParser.parseString(exchange.body()).asJsonObject.let { body ->
                    rewards.redeeming(body["accountId"]?.asString, pointsOf(body["cartId"]?.asString)) { orders.place(body) }
                }
                method == "POST" && path == listOf("orders", "same-store") ->
                    orders.placeSameStore(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path == listOf("orders") -> orders.list(query.required("accountId"))
                method == "GET" && path == listOf("orders", "history") -> orders.history(
                    query.required("accountId"), query["page"]?.toIntOrNull() ?: 0, query["pageSize"]?.toIntOrNull() ?: 20,
                    all("status"), all("excludeStatus")
                )
                method == "GET" && path == listOf("orders", "cancellation-reasons") -> orders.cancellationReasons(query.required("accountId"))
                method == "POST" && path == listOf("orders", "cancellation") -> orders.cancel(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "PATCH" && path == listOf("orders", "edit") -> orders.edit(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path == listOf("orders", "delivery-dates") ->
                    orders.deliveryDatesOf(query.required("accountId"), query.required("orderNumber"))
                method == "GET" && path.size == 3 && path[0] == "orders" && path[1] == "history" ->
                    orders.details(query.required("accountId"), path[2])
                method == "GET" && path == listOf("sub-clients") -> orders.subClients(query.required("accountId"))
                method == "GET" && path == listOf("pickup-dates") -> orders.pickupDates(query.required("accountId"), query.required("vendorId"))
                method == "GET" && path == listOf("sdui", "configuration") -> sduiConfiguration()
                method == "GET" && path == listOf("sdui", "pages", "catalogue") ->
                    sduiCataloguePage(seedAccount(exchange.requestHeaders.getFirst("x-poc-id") ?: throw HttpError(400, "the x-poc-id header is required")))
                method == "POST" && path == listOf("sso", "external") ->
                    ssoPages.sign(exchange.requestHeaders.getFirst("Authorization"), JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path.size > 2 && path[0] == "sso" && path[1] == "pages" -> ssoPages.open(path, exchange.requestURI.rawQuery)
                method == "GET" && path.lastOrNull() == "shoppinglist" -> shoppingLists.list(query)
                method == "GET" && path.takeLast(2) == listOf("deals", "promotions") -> deals.promotions(query, all("types"), all("itemIds"))
                method == "GET" && path.takeLast(2) == listOf("deals", "combos") -> deals.combos(query, all("types"))
                method == "GET" && path.takeLast(3) == listOf("deals", "v3", "promotions") ->
                    deals.promotions(query, all("types"), all("itemIds"), v3 = true)
                method == "GET" && path.takeLast(3) == listOf("deals", "v3", "combos") ->
                    deals.combos(query, all("types"), all("itemPlatformIds"), v3 = true)
                method == "GET" && path.size >= 4 && path.takeLast(4).let { it[0] == "deals" && it[1] == "combos" && it[3] == "items" } ->
                    deals.comboItems(path[path.size - 2], query, v3 = false)
                method == "GET" && path.size >= 5 && path.takeLast(5).let { it[0] == "deals" && it[1] == "v3" && it[2] == "combos" && it[4] == "items" } ->
                    deals.comboItems(path[path.size - 2], query, v3 = true)
                method == "PUT" && path.takeLast(2) == listOf("shoppinglist", "element") ->
                    shoppingLists.addElement(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "PUT" && path.lastOrNull() == "shoppinglist" -> shoppingLists.replace(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path.takeLast(2) == listOf("v2", "parlist") -> parLists.listV2(query)
                method == "PUT" && path.takeLast(2) == listOf("v2", "parlist") -> parLists.replaceV2(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path.takeLast(3) == listOf("v2", "parlist", "element") -> parLists.element(query)
                method == "PUT" && path.takeLast(3) == listOf("v2", "parlist", "element") ->
                    parLists.addElement(JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path.lastOrNull() == "parlist" -> parLists.list(query.required("accountId"))
                method == "PUT" && path.size >= 3 && path.takeLast(3).let { it[0] == "parlist" && it[1] == "account" } ->
                    parLists.replace(path.last(), JsonParser.parseString(exchange.body()).asJsonObject)
                method == "PUT" && path.size >= 4 && path.takeLast(4).let { it[0] == "parlist" && it[1] == "account" && it[3] == "list" } ->
                    parLists.putItem(path[path.size - 2], JsonParser.parseString(exchange.body()).asJsonObject)
                method == "GET" && path.lastOrNull() == "recommendations" -> recommendations.recommend(query, all("vendorIds"))
                method == "POST" && path.firstOrNull() == "rewards" && path.size == 6 && path[5] == "photo" ->
                    rewards.photo(path[2], path[4], exchange.multipart().firstOrNull { it.fileName != null } ?: throw HttpError(400, "a photo is required"))
                path.firstOrNull() == "rewards" ->
                    rewards.route(method, path, query, ::all) { JsonParser.parseString(exchange.body()).asJsonObject }
                        ?: throw HttpError(404, "no route for $method ${exchange.requestURI.path}")
                else -> throw HttpError(404, "no route for $method ${exchange.requestURI.path}")
            }
        }
    }

    /** The categories from the top one down to the given one (or to the product's), each with its name and id. */
    private fun breadcrumbs(query: Map<String, String>): JsonArray {
        val categoryId = query["categoryId"]?.takeIf { it.isNotEmpty() }
            ?: query["platformId"]?.let { platformId -> catalogue.firstOrNull { it["id"].asString == platformId } }?.get("category")?.asString
            ?: throw HttpError(400, "categoryId or a known platformId is required")
        fun trail(category: JsonObject): List<JsonObject>? =
            if (category["id"].asString == categoryId) listOf(category)
            else category.getAsJsonArray("categories")?.firstNotNullOfOrNull { trail(it.asJsonObject) }?.let { listOf(category) + it }
        val found = categories.firstNotNullOfOrNull { trail(it) } ?: throw HttpError(404, "unknown category $categoryId")
        return JsonArray().apply {
            found.forEach { category ->
                add(JsonObject().apply {
                    addProperty("name", category["name"].asString)
                    addProperty("categoryId", category["id"].asString)
                })
            }
        }
    }

    private fun category(query: Map<String, String>, country: String?): JsonObject {
        if (country.isNullOrBlank()) throw HttpError(400, "the country header is required")
        val categoryId = query.required("categoryId")
        val page = query["page"]?.toInt() ?: 0
        val pageSize = query["pageSize"]?.toInt() ?: 20
        if (page < 0 || pageSize <= 0) throw HttpError(400, "page must be >= 0 and pageSize > 0")
        val category = categoryOrCollection(categoryId) ?: throw HttpError(404, "unknown category $categoryId")
        val children = category.getAsJsonArray("categories")?.map { it.asJsonObject }.orEmpty()
        val totalPages = (children.size + pageSize - 1) / pageSize
        return JsonObject().apply {
            add("category", category.deepCopy().apply {
                addProperty("hasSubCategories", children.isNotEmpty())
                add("categories", JsonArray().apply {
                    children.drop(page * pageSize).take(pageSize).forEach { child ->
                        add(child.deepCopy().apply { addProperty("hasSubCategories", child.has("categories")) })
                    }
                })
            })
            add("pagination", pagination(page, pageSize, totalPages, children.size))
        }
    }

    /** Every category of the catalogue's tree, each before its sub-categories. */
    private val allCategories: List<JsonObject> by lazy {
        fun walk(category: JsonObject): List<JsonObject> =
            listOf(category) + category.getAsJsonArray("categories")?.flatMap { walk(it.asJsonObject) }.orEmpty()
        categories.flatMap { walk(it) }
    }

    /**
     * A category of the catalogue's tree, or a collection page as a category: its title and banner, its
     * sub-categories the catalogue categories it gathers.
     */
    private fun categoryOrCollection(id: String): JsonObject? =
        allCategories.firstOrNull { it["id"].asString == id }
            ?: collections.firstOrNull { it["id"].asString == id }?.let { collection ->
                JsonObject().apply {
                    addProperty("id", id)
                    addProperty("name", collection["title"].asString)
                    addProperty("image", collection["banner"].asString)
                    add("categories", JsonArray().apply {
                        collection.getAsJsonArray("categories")?.forEach { member ->
                            allCategories.firstOrNull { it["id"].asString == member.asString }?.let { add(it) }
                        }
                    })
                }
            }

    /** The ids of a category (or collection) and of all the categories under it: whose products it lists. */
    private fun categoryIdsUnder(id: String): Set<String> {
        val category = categoryOrCollection(id) ?: return setOf(id)
        fun walk(category: JsonObject): List<String> =
            listOf(category["id"].asString) + category.getAsJsonArray("categories")?.flatMap { walk(it.asJsonObject) }.orEmpty()
        return walk(category).toSet()
    }

    private fun sduiConfiguration() = JsonObject().apply {
        add("routes", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("path", "catalogue")
                addProperty("url", "sdui/pages/catalogue")
            })
        })
        add("skeletons", JsonObject())
    }

    /** The server-driven components of the page: an app bar, the account's name and a text for each product in stock. */
    private fun sduiCataloguePage(account: JsonObject): JsonObject {
        val vendorId = account["vendorId"]?.asString ?: catalogueVendorId
        val products = catalogue.filter { (it["vendorId"]?.asString ?: catalogueVendorId) == vendorId && it["stock"].asInt > 0 }
        fun component(type: String, nodeId: String, vararg properties: Pair<String, String>) = JsonObject().apply {
            addProperty("type", type)
            addProperty("nodeId", nodeId)
            properties.forEach { (name, value) -> addProperty(name, value) }
        }
        return component("column", "catalogue").apply {
            add("children", JsonArray().apply {
                add(component("appBar", "title", "title" to "Catalogue"))
                add(component("text", "account", "text" to account["name"].asString))
                products.forEach { product ->
                    val price = BigDecimal(product["price"].asString).setScale(2, RoundingMode.HALF_UP)
                    add(component("text", product["id"].asString, "text" to "${product["name"].asString} · $price"))
                }
            })
        }
    }

    private fun HttpExchange.accountHeader(): JsonObject =
        seedAccount(requestHeaders.getFirst("accountId") ?: throw HttpError(400, "the accountId header is required"))

    private fun requireCountry(country: String?) {
        if (country.isNullOrBlank()) throw HttpError(400, "the country header is required")
    }

    /** The catalogue products of the given ids (comma-separated), in that order; unknown ids are left out. */
    private fun products(itemIds: String): List<JsonObject> =
        itemIds.split(',').map { it.trim() }.mapNotNull { id -> catalogue.firstOrNull { it["id"].asString == id } }

    private fun itemsV1(itemIds: String, account: JsonObject, country: String?): JsonObject {
        requireCountry(country)
        return JsonObject().apply {
            add("items", JsonArray().apply { products(itemIds).forEach { add(itemV1(it, account)) } })
        }
    }

    private fun itemV1(product: JsonObject, account: JsonObject) = JsonObject().apply {
        val stock = product["stock"].asInt
        addProperty("id", product["id"].asString)
        addProperty("sku", product["id"].asString)
        addProperty("itemName", product["name"].asString)
        addProperty("brandName", product["brand"].asString)
        addProperty("price", product["price"].asBigDecimal)
        addProperty("inventoryCount", stock)
        addProperty("stockAvailable", stock > 0)
        addProperty("vendorId", account["vendorId"].asString)
    }

    private fun itemsV3(itemIds: String, account: JsonObject, country: String?): JsonObject {
        requireCountry(country)
        return JsonObject().apply {
            add("items", JsonArray().apply {
                products(itemIds).forEach { product ->
                    val stock = product["stock"].asInt
                    add(JsonObject().apply {
                        addProperty("platformId", product["id"].asString)
                        addProperty("vendorId", account["vendorId"].asString)
                        addProperty("vendorItemId", product["id"].asString)
                        add("item", JsonObject().apply {
                            addProperty("id", product["id"].asString)
                            addProperty("sku", product["id"].asString)
                            addProperty("itemName", product["name"].asString)
                            addProperty("brandName", product["brand"].asString)
                            addProperty("agingGroup", "REGULAR")
                        })
                        add("inventory", JsonObject().apply {
                            addProperty("inventoryCount", stock)
                            addProperty("stockAvailable", stock > 0)
                        })
                        add("price", JsonObject().apply {
                            addProperty("price", product["price"].asBigDecimal)
                            addProperty("available", true)
                        })
                    })
                }
            })
        }
    }

    /** Products whose name or brand holds the query (any case), of a category and a brand, one page of them. */
    private fun search(query: Map<String, String>, account: JsonObject, country: String?): JsonObject {
        requireCountry(country)
        val page = query["page"]?.toInt() ?: 0
        val pageSize = query["pageSize"]?.toInt() ?: 50
        if (page < 0 || pageSize <= 0) throw HttpError(400, "page must be >= 0 and pageSize > 0")
        val term = query["query"]?.trim().orEmpty()
        val categoryIds = query["category"]?.takeIf { it.isNotEmpty() }?.let { categoryIdsUnder(it) }
        val found = catalogue.filter { product ->
            (term.isEmpty() || listOf("name", "brand").any { product[it].asString.contains(term, ignoreCase = true) }) &&
                (categoryIds == null || product["category"].asString in categoryIds) &&
                (query["brandName"] == null || product["brand"].asString.equals(query["brandName"], ignoreCase = true)) &&
                (query["brandListIds"] == null || query.getValue("brandListIds").split(";").any { product["brand"].asString.equals(it.trim(), ignoreCase = true) }) &&
                (query["inStock"] != "true" || product["stock"].asInt > 0)
        }.let { products -> sorted(products, query["sortBy"], query["sortDirection"]) }
        val totalPages = (found.size + pageSize - 1) / pageSize
        return JsonObject().apply {
            add("products", JsonArray().apply {
                found.drop(page * pageSize).take(pageSize).forEach { product ->
                    add(itemV1(product, account).apply { addProperty("accountId", account["accountId"].asString) })
                }
            })
            add("pagination", pagination(page, pageSize, totalPages, found.size))
            add("facets", searchFacets(found))
        }
    }

    /** Products in the order asked: by name or price, ascending or descending; any other field keeps the catalogue's order. */
    private fun sorted(products: List<JsonObject>, field: String?, direction: String?): List<JsonObject> {
        val byField = when (field) {
            "name" -> products.sortedBy { it["name"].asString.lowercase() }
            "price" -> products.sortedBy { it["price"].asDouble }
            else -> return products
        }
        return if (direction.equals("DESC", ignoreCase = true)) byField.reversed() else byField
    }

    /** The filters that the products found offer: their brands and categories, and whether any is in stock. */
    private fun searchFacets(found: List<JsonObject>): JsonObject {
        fun options(field: String) = JsonObject().apply {
            add("options", JsonArray().apply { found.map { it[field].asString }.distinct().forEach(::add) })
        }
        return JsonObject().apply {
            add("brands", options("brand"))
            add("productCategory", options("category"))
            add("inStock", JsonObject().apply { addProperty("option", found.any { it["stock"].asInt > 0 }) })
        }
    }

    /** The brands, product names (as queries) and products whose brand or name holds the typed text. */
    private fun autocomplete(term: String, country: String?): JsonObject {
        requireCountry(country)
        val text = term.trim()
        if (text.isEmpty()) throw HttpError(400, "term must not be blank")
        fun options(values: List<JsonObject>) = JsonObject().apply { add("options", JsonArray().apply { values.forEach(::add) }) }
        val byName = catalogue.filter { it["name"].asString.contains(text, ignoreCase = true) }
        return JsonObject().apply {
            add("brands", options(catalogue.map { it["brand"].asString }.distinct().filter { it.contains(text, ignoreCase = true) }
                .map { brand -> JsonObject().apply { addProperty("name", brand); addProperty("query", text) } }))
            add("suggestions", options(byName.map { it["name"].asString.lowercase() }.distinct()
                .map { name -> JsonObject().apply { addProperty("query", name) } }))
            add("items", options(byName.map { product ->
                JsonObject().apply {
                    add("name", product["name"])
                    addProperty("query", text)
                    addProperty("platformId", product["id"].asString)
                }
            }))
        }
    }

    /** The delivery days of the account's contract with a vendor (its own by default), each a window of its day. */
    private fun deliveryWindows(account: JsonObject, vendorId: String? = null): JsonObject {
        val contract = account.getAsJsonArray("contracts").map { it.asJsonObject }
            .firstOrNull { it["vendorId"].asString == (vendorId ?: account["vendorId"].asString) }
        val days = contract?.getAsJsonArray("deliveryDays")?.map { java.time.DayOfWeek.valueOf(it.asString) }.orEmpty()
        val today = java.time.LocalDate.now()
        return JsonObject().apply {
            add("deliveryWindows", JsonArray().apply {
                (1L..14L).map { today.plusDays(it) }.filter { it.dayOfWeek in days }.forEach { date ->
                    add(JsonObject().apply {
                        addProperty("deliveryWindowId", "dw-$date")
                        addProperty("deliveryDate", date.toString())
                        addProperty("startDate", "$date 08:00:00")
                        addProperty("endDate", "$date 18:00:00")
                        addProperty("alternative", false)
                    })
                }
            })
        }
    }

    private fun invoice(invoiceId: String, accountId: String): JsonObject =
        invoices.firstOrNull { it["invoiceId"].asString == invoiceId && it["accountId"].asString == accountId }
            ?: throw HttpError(404, "account $accountId has no invoice $invoiceId")

    private fun isPending(invoice: JsonObject) = invoice["status"].asString in setOf("OPEN", "OVERDUE")

    /** An invoice with its lines priced from the catalogue, its tax and totals (the lines and taxes in detail only). */
    private fun invoiceJson(invoice: JsonObject, detail: Boolean): JsonObject {
        var subtotal = BigDecimal.ZERO
        val items = JsonArray()
        invoice.getAsJsonArray("items").map { it.asJsonObject }.forEach { line ->
            val product = product(line["itemId"].asString)
            val price = product["price"].asBigDecimal
            val total = price.multiply(line["quantity"].asBigDecimal).setScale(2, RoundingMode.HALF_UP)
            subtotal += total
            items.add(JsonObject().apply {
                add("itemId", line["itemId"])
                add("itemPlatformId", line["itemId"])
                add("itemName", product["name"])
                add("quantity", line["quantity"])
                addProperty("price", price)
                addProperty("total", total)
            })
        }
        val tax = subtotal.multiply(invoiceSeed["taxRate"].asBigDecimal).setScale(2, RoundingMode.HALF_UP)
        val account = seedAccount(invoice["accountId"].asString)
        return JsonObject().apply {
            listOf("invoiceId", "accountId", "date", "dueDate", "status", "orderId", "poNumber").forEach { key -> invoice[key]?.let { add(key, it) } }
            addProperty("invoiceLabel", "Invoice ${invoice["invoiceId"].asString}")
            addProperty("paymentStatus", if (isPending(invoice)) "UNPAID" else "PAID")
            addProperty("total", subtotal + tax)
            add("vendor", JsonObject().apply {
                add("id", invoice["vendorId"])
                add("accountId", account.getAsJsonArray("contracts").map { it.asJsonObject }
                    .firstOrNull { it["vendorId"].asString == invoice["vendorId"].asString }?.get("vendorAccountId"))
                addProperty("displayName", "Northbrew")
            })
            add("items", items)
            if (detail) {
                addProperty("subtotal", subtotal)
                addProperty("tax", tax)
                addProperty("discount", BigDecimal.ZERO)
                addProperty("fileAvailable", invoice["fileAvailable"]?.asBoolean ?: true)
                add("taxes", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("taxId", "VAT")
                        addProperty("description", "VAT")
                        addProperty("value", tax)
                    })
                })
            }
        }
    }

    /** The account's invoices issued within the dates (inclusive; ISO dates or date-times), newest first, one page of them. */
    private fun invoicePage(query: Map<String, String>): JsonObject {
        val account = seedAccount(query.required("accountId"))
        val page = query["page"]?.toInt() ?: 0
        val size = query["size"]?.toInt() ?: 20
        if (page < 0 || size <= 0) throw HttpError(400, "page must be >= 0 and size > 0")
        val start = query["startDate"]?.take(10)?.let(java.time.LocalDate::parse)
        val end = query["endDate"]?.take(10)?.let(java.time.LocalDate::parse)
        val found = invoices.filter { it["accountId"].asString == account["accountId"].asString }
            .filter { invoice ->
                val date = java.time.LocalDate.parse(invoice["date"].asString)
                (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end))
            }
            .sortedByDescending { it["date"].asString }
        val totalPages = (found.size + size - 1) / size
        return JsonObject().apply {
            add("data", JsonArray().apply { found.drop(page * size).take(size).forEach { add(invoiceJson(it, detail = false)) } })
            add("pagination", JsonObject().apply {
                addProperty("page", page)
                addProperty("size", size)
                addProperty("totalElements", found.size)
                addProperty("totalPages", totalPages)
            })
        }
    }

    private fun pendingInvoices(account: JsonObject) = JsonArray().apply {
        invoices.filter { it["accountId"].asString == account["accountId"].asString && isPending(it) }
            .forEach { add(invoiceJson(it, detail = false)) }
    }

    /** ENABLED with pending invoices of the vendor and a user email to send the receipt to. */
    private fun payAllAvailability(account: JsonObject, vendorId: String?): JsonObject {
        val pending = invoices.any {
            it["accountId"].asString == account["accountId"].asString && isPending(it) &&
                (vendorId == null || it["vendorId"].asString == vendorId)
        }
        val user = users.first { user -> user.getAsJsonArray("accounts").any { it.asJsonObject["accountId"] == account["accountId"] } }
        val availability = when {
            !pending -> "DISABLED"
            user.text("email") == null -> "MISSING_EMAIL"
            else -> "ENABLED"
        }
        return JsonObject().apply { addProperty("availability", availability) }
    }

    private fun invoiceFile(invoiceId: String, purpose: String?): JsonObject {
        val invoice = invoices.firstOrNull { it["invoiceId"].asString == invoiceId } ?: throw HttpError(404, "unknown invoice $invoiceId")
        if (purpose == "BANK_SLIP") {
            if (!isPending(invoice)) throw HttpError(404, "invoice $invoiceId is not awaiting payment")
            return JsonObject().apply {
                add("fileManagerContent", JsonArray().apply { add(JsonObject().apply { addProperty("url", "${baseUrl}invoices/$invoiceId/bank-slip") }) })
            }
        }
        if (invoice["fileAvailable"]?.asBoolean == false) throw HttpError(404, "invoice $invoiceId has no file")
        val lines = invoiceJson(invoice, detail = true).getAsJsonArray("items").map { it.asJsonObject }
        val csv = (listOf("item,quantity,price,total") + lines.map { line ->
            listOf("itemName", "quantity", "price", "total").joinToString(",") { line[it].asString }
        }).joinToString("\n")
        return JsonObject().apply { addProperty("fileBase64", java.util.Base64.getEncoder().encodeToString(csv.toByteArray())) }
    }

    /** The account's third-party invoice portal (seed `externalPortals`): its URL, and whether it holds invoices. */
    private fun sevenApp(account: JsonObject) = JsonObject().apply {
        invoiceSeed.getAsJsonArray("externalPortals")?.map { it.asJsonObject }
            ?.firstOrNull { it["accountId"].asString == account["accountId"].asString }
            ?.let { addProperty("url", it["url"].asString); addProperty("hasInvoices", true) }
            ?: addProperty("hasInvoices", false)
    }

    /** A pending invoice's bank slip (`/invoices/{invoiceId}/bank-slip`): what is due, by when, from whom; null for other paths. */
    private fun bankSlip(path: String): ByteArray? {
        val invoiceId = Regex("/invoices/([^/]+)/bank-slip").matchEntire(path)?.groupValues?.get(1) ?: return null
        val invoice = invoices.firstOrNull { it["invoiceId"].asString == invoiceId && isPending(it) } ?: return null
        val json = invoiceJson(invoice, detail = false)
        return listOf("Bank slip", "Invoice $invoiceId", "Account ${invoice["accountId"].asString}",
            "Amount due ${json["total"].asString}", "Due ${invoice["dueDate"].asString}").joinToString("\n").toByteArray()
    }

    /**
     * The coupons page of the user and account that its `data` JSON names (the account must be the
     * user's): their names, and buttons whose script calls the app's `CouponsInterface` bridge.
     */
    private fun couponsPage(exchange: HttpExchange): String {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        // The legacy page (coupons/legacy) takes `key` = "userId&country&account name&anonymous id" and `path` = "page&values".
        val key = query["key"]?.split('&')
        val data = key?.let { JsonObject().apply { addProperty("userId", it[0]); addProperty("name", it[2]) } }
            ?: query["data"]?.let { JsonParser.parseString(it).asJsonObject }
            ?: throw HttpError(400, "the data parameter is required")
        val user = synchronized(this) { seedUser(data["userId"].asString) }
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }
            .firstOrNull { if (key == null) it["accountId"].asString == data["accountId"].asString else it["name"].asString == data["name"].asString }
            ?: throw HttpError(403, "not the user's account")
        val page = if (key != null) query["path"]?.substringBefore('&') ?: "home"
            else exchange.requestURI.path.removePrefix("/coupons").trim('/').ifEmpty { "home" }
        fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
        return """<!DOCTYPE html><html><body>
            |<h1 id="page">${esc(page)}</h1>
            |<p id="account">${esc(account["name"].asString)} (${esc(account["accountId"].asString)})</p>
            |<p id="user">${esc(data["userId"].asString)}</p>
            |<button onclick="CouponsInterface.navigateToReact(JSON.stringify({destination: 'details', parameters: {accountId: '${esc(account["accountId"].asString)}'}}))">Details</button>
            |<button onclick="CouponsInterface.share('Coupons', location.href)">Share</button>
            |<button onclick="CouponsInterface.navigateBack()">Back</button>
            |</body></html>""".trimMargin()
    }

    private fun accountIds(): Set<String> =
        users.flatMap { user -> user.getAsJsonArray("accounts").map { it.asJsonObject["accountId"].asString } }.toSet()

    private fun seedUser(userId: String): JsonObject =
        users.firstOrNull { it["userId"].asString == userId } ?: throw HttpError(404, "unknown user $userId")

    /** The lines (product, quantity) of the orders the account placed. */
    private fun orderedLines(accountId: String) = orders.placedOf(accountId)
        .flatMap { order -> order.getAsJsonArray("lineItems").map { it.asJsonObject["id"].asString to it.asJsonObject["quantity"].asInt } }

    private fun seedAccount(accountId: String): JsonObject =
        users.flatMap { user -> user.getAsJsonArray("accounts").map { it.asJsonObject } }
            .firstOrNull { it["accountId"].asString == accountId } ?: throw HttpError(404, "unknown account $accountId")

    /** Keeps only the fields named in a comma-separated projection (all when there is none). */
    private fun JsonObject.project(projection: String?, keep: String? = null): JsonObject {
        val fields = projection?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: return this
        return JsonObject().also { out -> entrySet().filter { it.key in fields || it.key == keep }.forEach { out.add(it.key, it.value) } }
    }

    private fun accounts(userId: String, projection: String?) = JsonArray().apply {
        seedUser(userId).getAsJsonArray("accounts").forEach { add(accountJson(it.asJsonObject).project(projection, keep = "accountId")) }
    }

    private fun accountJson(account: JsonObject) = JsonObject().apply {
        addProperty("accountId", account["accountId"].asString)
        addProperty("taxId", account["taxId"].asString)
        addProperty("displayName", account["name"].asString)
        val defaultContract = account.getAsJsonArray("contracts").map { it.asJsonObject }
            .firstOrNull { it["vendorId"].asString == account["vendorId"].asString }
        add("defaultVendor", JsonObject().apply {
            addProperty("id", account["vendorId"].asString)
            addProperty("customerAccountId", defaultContract?.get("customerAccountId")?.asString)
        })
    }

    /** The account's stores; the one of its own vendor is the default and the current one. */
    private fun stores(account: JsonObject): JsonObject {
        val stores = account.getAsJsonArray("stores")
        val default = stores.map { it.asJsonObject }.firstOrNull { it["vendorId"].asString == account["vendorId"].asString }
        return JsonObject().apply {
            add("currentStore", default)
            add("defaultStore", default)
            add("storeList", stores.deepCopy())
        }
    }

    private fun contracts(account: JsonObject, vendorIds: String, projection: String?) = JsonArray().apply {
        val vendors = vendorIds.split(',').map { it.trim() }.toSet()
        account.getAsJsonArray("contracts").map { it.asJsonObject }
            .filter { it["vendorId"].asString in vendors }
            .forEach { add(it.project(projection)) }
    }

    /** The home's category tiles of an account's store, in catalogue order, each with its own position. */
    private fun homeCategories(query: Map<String, String>, account: JsonObject): JsonObject {
        val vendorId = query["storeId"]?.takeIf { it.isNotEmpty() }?.let { storeId ->
            (account.getAsJsonArray("stores").map { it.asJsonObject }.firstOrNull { it["id"].asString == storeId }
                ?: throw HttpError(404, "account ${account["accountId"].asString} has no store $storeId"))["vendorId"].asString
        } ?: account["vendorId"].asString
        return JsonObject().apply {
            add("categories", JsonArray().apply {
                categories.filter { category -> category.getAsJsonArray("vendorIds").any { it.asString == vendorId } }
                    .forEachIndexed { index, category ->
                        add(JsonObject().apply {
                            addProperty("categoryId", category["id"].asString)
                            addProperty("name", category["name"].asString)
                            addProperty("imageUrl", category["image"].asString)
                            add("image", JsonObject().apply {
                                addProperty("mobileImageURL", category["image"].asString)
                                addProperty("backgroundImage", category["image"].asString)
                            })
                            addProperty("hasSubCategories", category.getAsJsonArray("categories").size() > 0)
                            add("vendorIds", category.getAsJsonArray("vendorIds").deepCopy())
                            addProperty("type", "CATEGORY")
                            addProperty("sortOrder", index)
                        })
                    }
            })
        }
    }

    /**
     * The home sections of an account's store: the catalogue's categories and the collection pages of
     * the store's vendor (the account's own vendor without a store). A section filter keeps one; without
     * one, the home's layout (every section id in order) comes with them.
     */
    private fun homeSections(query: Map<String, String>): JsonObject {
        val account = seedAccount(query.required("accountId"))
        val stores = account.getAsJsonArray("stores").map { it.asJsonObject }
        val vendorId = if (query["multiContract"] == "true") {
            val storeId = query.required("storeId")
            (stores.firstOrNull { it["id"].asString == storeId } ?: throw HttpError(404, "account ${account["accountId"].asString} has no store $storeId"))["vendorId"].asString
        } else {
            account["vendorId"].asString
        }
        fun item(id: String, name: String, image: String, actionType: String) = JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            add("image", JsonObject().apply { addProperty("url", image); addProperty("description", name) })
            add("action", JsonObject().apply {
                addProperty("id", id)
                addProperty("type", actionType)
                add("parameters", JsonObject().apply { addProperty("type", actionType); addProperty("name", name); addProperty("value", id) })
            })
        }
        fun section(id: String, text: String, resource: String, items: List<JsonObject>) = JsonObject().apply {
            addProperty("id", id)
            add("name", JsonObject().apply { addProperty("text", text); addProperty("resource", resource) })
            add("items", JsonArray().apply { items.forEach { add(it) } })
        }
        val categorySection = section("all_categories", "Categories", "home_categories_title",
            categories.filter { category -> category.getAsJsonArray("vendorIds").any { it.asString == vendorId } }.map { category ->
                val hasChildren = category.getAsJsonArray("categories").size() > 0
                item(category["id"].asString, category["name"].asString, category["image"].asString, if (hasChildren) "categoryList" else "productList").apply {
                    add("vendorIds", category.getAsJsonArray("vendorIds").deepCopy())
                }
            })
        val collectionSection = section("collection_pages", "Collections", "home_collection_page_title",
            collections.filter { it["vendorId"].asString == vendorId }.map { item(it["id"].asString, it["title"].asString, it["banner"].asString, "collection") })
        val sections = listOf(categorySection, collectionSection).filter { query["filterSections"] == null || it["id"].asString == query["filterSections"] }
        // Unfiltered, the answer is the home's whole layout in order (cms.json's homeLayout): the two
        // sections above with their items, the others by id (their content comes from their own services).
        val answered = if (query["filterSections"] != null) sections else homeLayout.map { id ->
            sections.firstOrNull { it["id"].asString == id } ?: section(id, "", "", emptyList())
        }
        return JsonObject().apply {
            add("sections", JsonArray().apply { answered.forEach { add(it) } })
            add("sectionErrors", JsonArray().apply {
                sections.filter { it.getAsJsonArray("items").size() == 0 }.forEach { empty ->
                    add(JsonObject().apply {
                        addProperty("sectionId", empty["id"].asString)
                        addProperty("client", "home")
                        add("filterGroup", JsonObject().apply {
                            addProperty("count", 0)
                            addProperty("name", "vendorIds")
                            add("values", JsonArray().apply { add(vendorId) })
                        })
                    })
                }
            })
        }
    }

    /** One page of the account's vendor relationships; a store given must be one of the account's. */
    private fun relationships(body: JsonObject, query: Map<String, String>): JsonObject {
        requireCountry(query["country"])
        val account = seedAccount(body.text("accountId") ?: throw HttpError(400, "accountId is required"))
        body.text("storeId")?.let { storeId ->
            if (account.getAsJsonArray("stores").none { it.asJsonObject["id"].asString == storeId }) {
                throw HttpError(404, "account ${account["accountId"].asString} has no store $storeId")
            }
        }
        val page = query["page"]?.toInt() ?: 0
        val pageSize = query["pageSize"]?.toInt() ?: 50
        if (page < 0 || pageSize <= 0) throw HttpError(400, "page must be >= 0 and pageSize > 0")
        val all = account.getAsJsonArray("relationships")?.map { it.asJsonObject }.orEmpty()
        return JsonObject().apply {
            add("content", JsonArray().apply { all.drop(page * pageSize).take(pageSize).forEach { add(it.deepCopy()) } })
        }
    }

    /** A user holds the account's scopes on their own accounts; another's account is refused. */
    private fun authorization(userId: String, accountId: String): JsonObject {
        val user = seedUser(userId)
        if (user.getAsJsonArray("accounts").none { it.asJsonObject["accountId"].asString == accountId }) {
            throw HttpError(403, "user $userId has no access to account $accountId")
        }
        return JsonObject().apply {
            add("groups", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("app", "b2b")
                    addProperty("id", "owner")
                })
            })
            add("scope", user.getAsJsonArray("scopes").deepCopy())
        }
    }

    /** A zone's banner carousel for one of the seed accounts: the banners of a language, of given vendors. */
    private fun banners(zonePath: String, exchange: HttpExchange, locale: String?, vendorIds: List<String>?, v2: Boolean = false): JsonObject {
        seedAccount(exchange.requestHeaders.getFirst("accountId") ?: throw HttpError(400, "the accountId header is required"))
        val zone = cms.getAsJsonObject(zonePath.removePrefix("zone_")) ?: throw HttpError(404, "unknown zone $zonePath")
        val banners = zone.getAsJsonArray("banners").map { it.asJsonObject }
            .filter { locale == null || it["locale"].asString == locale }
            .filter { vendorIds == null || it["vendorId"].asString in vendorIds }
        return JsonObject().apply {
            addProperty("id", zone["carouselId"].asString)
            if (!v2) {
                add("banners", JsonArray().apply {
                    banners.forEach { banner ->
                        add(JsonObject().apply {
                            add("id", banner["id"])
                            add("title", banner["title"])
                            add("imageUrl", banner["image"])
                            add("fullUrl", banner["url"])
                            add("appLink", banner["deepLink"])
                        })
                    }
                })
            } else {
                add("items", JsonArray().apply { banners.forEach { add(it.deepCopy().apply { remove("vendorId"); remove("locale") }) } })
            }
        }
    }

    private fun paymentMethods(account: JsonObject, vendorId: String) = JsonArray().apply {
        if (account.getAsJsonArray("contracts").none { it.asJsonObject["vendorId"].asString == vendorId }) {
            throw HttpError(409, "account ${account["accountId"].asString} has no contract with $vendorId")
        }
        paymentMethods.filter { it["vendorId"].asString == vendorId }.forEach { add(it.deepCopy().apply { remove("vendorId") }) }
    }

    /** The credit page's sign-on: the journey for a caller with a token, and the user whose last code it is (full journey). */
    private fun creditSignOn(query: Map<String, String>): JsonObject {
        if (query["id_token_hint"].isNullOrBlank()) throw HttpError(401, "sign in first")
        val code = query["verificationCode"]
        val userId = code?.let { given -> verificationCodes.entries.firstOrNull { it.value == given }?.key ?: throw HttpError(403, "bad verification code") }
        return JsonObject().apply {
            addProperty("journey", query.required("journey"))
            addProperty("userId", userId)
        }
    }

    private fun verificationCode(userId: String): JsonObject {
        seedUser(userId)
        val code = String.format("%06d", random.nextInt(1_000_000))
        verificationCodes[userId] = code
        return JsonObject().apply { addProperty("verificationCode", code) }
    }

    private fun JsonObject.text(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }

    /** A payment of one of the account's vendors; it is kept and answered with the page that shows it. */
    private fun openPayment(request: JsonObject, method: String): JsonObject {
        val account = seedAccount(request.text("accountId") ?: throw HttpError(400, "accountId is required"))
        val vendorId = request.text("vendorId") ?: throw HttpError(400, "vendorId is required")
        if (account.getAsJsonArray("contracts").none { it.asJsonObject["vendorId"].asString == vendorId }) {
            throw HttpError(409, "account ${account["accountId"].asString} has no contract with $vendorId")
        }
        val id = UUID.randomUUID().toString()
        val payment = request.deepCopy().apply {
            addProperty("id", id)
            addProperty("method", method)
            addProperty("provider", request.text("paymentProvider") ?: "gateway")
            addProperty("uri", "${baseUrl}payments/sessions/$id")
        }
        payments[id] = payment
        return payment
    }

    private fun bankTransfer(request: JsonObject): JsonObject {
        val payment = openPayment(request, "BANK_TRANSFER")
        return JsonObject().apply {
            add("uri", payment["uri"])
            add("provider", payment["provider"])
        }
    }

    private fun creditCard(request: JsonObject): JsonObject {
        val total = request["total"]?.takeIf { !it.isJsonNull }?.asBigDecimal
        if (total == null || total.signum() <= 0) throw HttpError(400, "a positive total is required")
        val payment = openPayment(request, "CREDIT_CARD")
        return JsonObject().apply {
            add("provider", payment["provider"])
            add("transactionReferenceId", payment["id"])
            add("uri", payment["uri"])
            add("redirect", JsonObject().apply {
                addProperty("redirectSuccess", request.text("successUrl"))
                addProperty("redirectCancel", request.text("cancelUrl"))
                addProperty("redirectReturn", request.text("successUrl"))
                addProperty("redirectError", request.text("cancelUrl"))
            })
        }
    }

    /** A catalogue product, a combo as the cart sells it (Deals.comboProduct), or a rewards redeemable. */
    private fun product(id: String): JsonObject =
        catalogue.firstOrNull { it["id"].asString == id } ?: deals.comboProduct(id) ?: rewards.redeemableProduct(id)
            ?: throw HttpError(400, "unknown product $id")

    /**
     * One cart an account and seller (the product's vendor, else the catalogue's): lines are added,
     * changed, or removed with a quantity of 0 or less.
     */
    private fun upsert(body: JsonArray): JsonObject {
        var accountId = ""
        body.map { it.asJsonObject }.forEach { request ->
            accountId = request["accountId"].asString
            if (accountId !in accountIds()) throw HttpError(404, "unknown account $accountId")
            request.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
                val id = item["id"].asString
                val quantity = item["quantity"].asInt
                val stock = product(id)["stock"].asInt
                val vendorId = vendorOf(id)
                val cart = carts.values.firstOrNull { it.accountId == accountId && it.vendorId == vendorId }
                    ?: Cart(UUID.randomUUID().toString(), accountId, vendorId).also { carts[it.id] = it }
                if (quantity > stock) throw HttpError(409, "only $stock of $id in stock")
                val line = cart.lines.firstOrNull { it.id == id }
                when {
                    quantity <= 0 -> cart.lines.removeAll { it.id == id }
                    line != null -> line.quantity = quantity
                    else -> cart.lines += Line(id, quantity, item["type"]?.asString ?: "REGULAR")
                }
            }
        }
        return multiCart(accountId)
    }

    private fun multiCart(accountId: String) = JsonObject().apply {
        add("carts", JsonArray().apply { carts.values.filter { it.accountId == accountId }.forEach { add(cartJson(it)) } })
    }

    private fun deleteCart(cartId: String): JsonObject {
        carts.remove(cartId) ?: throw HttpError(404, "unknown cart $cartId")
        return JsonObject()
    }

    private fun cartJson(cart: Cart) = JsonObject().apply {
        addProperty("id", cart.id)
        addProperty("accountId", cart.accountId)
        addProperty("vendorId", cart.vendorId)
        add("items", JsonArray().apply {
            cart.lines.forEach { line ->
                add(JsonObject().apply {
                    addProperty("id", line.id)
                    addProperty("quantity", line.quantity)
                    addProperty("type", line.type)
                })
            }
        })
    }

    /** A cart priced, with its account and seller; null for an unknown cart. */
    private fun pricedCart(cartId: String): JsonObject? = carts[cartId]?.let { cart ->
        pricing(cartId).apply {
            addProperty("accountId", cart.accountId)
            addProperty("vendorId", cart.vendorId)
        }
    }

    /**
     * Prices a cart; the lines a request names are first set to its quantities (0 removes one, more
     * than the stock is refused).
     */
    private fun pricing(cartId: String, request: JsonObject? = null): JsonObject {
        val cart = carts[cartId] ?: throw HttpError(404, "unknown cart $cartId")
        request?.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty().forEach { item ->
            val id = item["id"].asString
            val quantity = item["quantity"].asInt
            val stock = product(id)["stock"].asInt
            if (quantity > stock) throw HttpError(409, "only $stock of $id in stock")
            val line = cart.lines.firstOrNull { it.id == id }
            when {
                quantity <= 0 -> cart.lines.removeAll { it.id == id }
                line != null -> line.quantity = quantity
                else -> cart.lines += Line(id, quantity, "REGULAR")
            }
        }
        request?.getAsJsonObject("empties")?.getAsJsonArray("emptiesList")?.map { it.asJsonObject }.orEmpty().forEach { item ->
            val id = item["id"].asString
            val quantity = item["quantity"].asInt
            val allowed = returnableUnits(cart, id) ?: throw HttpError(404, "unknown empties $id")
            if (quantity < 0 || quantity > allowed) throw HttpError(409, "$quantity of $id can't be returned: 0 to $allowed")
            cart.returned[id] = quantity
        }
        request?.get("couponCode")?.takeIf { !it.isJsonNull }?.asString?.let { cart.coupon = it.takeIf(String::isNotBlank) }
        var subtotal = BigDecimal.ZERO
        val lines = JsonArray()
        cart.lines.forEach { line ->
            val price = product(line.id)["price"].asBigDecimal
            val total = price.multiply(BigDecimal(line.quantity))
            subtotal += total
            lines.add(JsonObject().apply {
                addProperty("id", line.id)
                addProperty("quantity", line.quantity)
                addProperty("price", price)
                addProperty("total", total.setScale(2, RoundingMode.HALF_UP))
            })
        }
        // An invalid code is reported once and not kept.
        val coupon = cart.coupon?.let { deals.coupon(cart.vendorId, it, subtotal) }
        if (coupon?.first?.get("status")?.asString == "INVALID") cart.coupon = null
        val discount = coupon?.second ?: BigDecimal.ZERO
        return JsonObject().apply {
            addProperty("cartId", cart.id)
            add("lineItems", lines)
            addProperty("subtotal", subtotal.setScale(2, RoundingMode.HALF_UP))
            addProperty("total", (subtotal - discount).setScale(2, RoundingMode.HALF_UP))
            add("configuration", JsonObject().apply { addProperty("pickupAllowed", orders.allowsPickup(cart.vendorId)) })
            coupon?.let {
                add("coupon", it.first)
                addProperty("couponSavingsDiscount", discount)
            }
            emptiesJson(cart)?.let { add("empties", it) }
            add("freeGoods", deals.freeGoodsFor(cart.vendorId, cart.lines.groupBy { it.id }.mapValues { (_, lines) -> lines.sumOf { it.quantity } }))
            add("summary", summaryJson(cart, subtotal))
        }.withProductLines(cart.accountId, cart.vendorId, cart.lines)
    }

    /** The units of a kind of empties that a cart may return: those its lines come in; null for an unknown kind. */
    private fun returnableUnits(cart: Cart, emptiesId: String): Int? =
        empties.firstOrNull { it["id"].asString == emptiesId }?.let { kind ->
            val products = kind.getAsJsonArray("products").map { it.asString }
            cart.lines.filter { it.id in products }.sumOf { it.quantity }
        }

    /**
     * The empties a cart may return (a kind whose products are in the cart, up to their units; a
     * kind no longer allowed drops to what is), with the units returned of those allowed.
     */
    private fun emptiesJson(cart: Cart): JsonObject? {
        val allowed = empties.associate { it["id"].asString to returnableUnits(cart, it["id"].asString)!! }.filterValues { it > 0 }
        cart.returned.keys.retainAll(allowed.keys)
        allowed.forEach { (id, units) -> cart.returned[id]?.let { if (it > units) cart.returned[id] = units } }
        if (allowed.isEmpty()) return null
        return JsonObject().apply {
            addProperty("title", "Empties")
            addProperty("subtitle", "Return the empties of this order's products")
            addProperty("requestCartCalculationForEmpties", true)
            add("emptiesList", JsonArray().apply {
                allowed.forEach { (id, units) ->
                    add(JsonObject().apply {
                        addProperty("id", id)
                        addProperty("name", empties.first { it["id"].asString == id }["name"].asString)
                        addProperty("minimumQuantity", 0)
                        addProperty("maximumQuantity", units)
                        addProperty("quantity", cart.returned[id] ?: 0)
                    })
                }
            })
            add("summary", JsonObject().apply {
                addProperty("text", "Empties returned")
                addProperty("value", "${cart.returned.values.sum()} of ${allowed.values.sum()}")
            })
        }
    }

    /**
     * The cart's summary: the account's points (its rewards balance), the subtotal line with a
     * sub-line a product, the empties line when some are returned, the total's message and help.
     */
    private fun summaryJson(cart: Cart, subtotal: BigDecimal): JsonObject {
        val points = rewards.balanceOf(cart.accountId)
        val units = cart.lines.sumOf { it.quantity }
        val returned = cart.returned.values.sum()
        return JsonObject().apply {
            addProperty("availablePoints", points ?: 0)
            addProperty("selectedPoints", pointsOf(cart.id))
            addProperty("hasOnlyEmpties", cart.lines.isEmpty() && returned > 0)
            addProperty("hasOnlyRedemption", cart.lines.isNotEmpty() && cart.lines.all { it.type == "REDEMPTION" })
            addProperty("totalExclOrderCharges", subtotal.setScale(2, RoundingMode.HALF_UP))
            add("items", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("sort", 1)
                    addProperty("text", if (units == 1) "Subtotal (1 product)" else "Subtotal ($units products)")
                    addProperty("value", subtotal.setScale(2, RoundingMode.HALF_UP).toPlainString())
                    add("subItems", JsonArray().apply {
                        cart.lines.forEachIndexed { index, line ->
                            add(JsonObject().apply {
                                addProperty("sort", index + 1)
                                addProperty("text", "${product(line.id)["name"].asString} x ${line.quantity}")
                                addProperty("value", line.total().setScale(2, RoundingMode.HALF_UP).toPlainString())
                            })
                        }
                    })
                })
                if (returned > 0) add(JsonObject().apply {
                    addProperty("sort", 2)
                    addProperty("text", "Empties returned")
                    addProperty("value", returned.toString())
                })
            })
            addProperty("totalMessage", "Total excluding order charges")
            addProperty("message", "")
            add("dialog", JsonObject().apply {
                addProperty("title", "Order summary")
                addProperty("content", "Order charges are added at checkout.")
            })
            if (points != null) add("payWithPoints", JsonObject().apply { addProperty("availablePoints", points) })
        }
    }

    /**
     * What the cart screen shows of a priced cart besides the totals: its account and seller, each
     * line as a product (name, unit price, total, stock), its seller's minimum order and whether it
     * can go on to checkout.
     */
    private fun JsonObject.withProductLines(accountId: String, vendorId: String, lines: List<Line>): JsonObject = apply {
        addProperty("accountId", accountId)
        add("vendor", JsonObject().apply { addProperty("id", vendorId) })
        add("items", JsonArray().apply {
            lines.forEach { line ->
                val product = product(line.id)
                val price = product["price"].asBigDecimal
                add(JsonObject().apply {
                    addProperty("id", line.id)
                    addProperty("sku", line.id)
                    addProperty("name", product["name"].asString)
                    addProperty("type", line.type)
                    addProperty("quantity", line.quantity)
                    addProperty("price", price)
                    addProperty("originalPrice", price)
                    addProperty("total", price.multiply(BigDecimal(line.quantity)).setScale(2, RoundingMode.HALF_UP))
                    addProperty("inventoryCount", product["stock"].asLong)
                })
            }
        })
        // Under the seller's minimum order the cart shows its message and does not go on to checkout.
        val minimum = orders.minimumOf(vendorId)
        val below = minimum?.takeIf { lines.isNotEmpty() && lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.total() } < it }
        (getAsJsonObject("configuration") ?: JsonObject().also { add("configuration", it) }).addProperty("showMinimumOrder", minimum != null)
        below?.let {
            add("minimumOrder", JsonObject().apply {
                addProperty("message", "The minimum order is ${it.setScale(2, RoundingMode.HALF_UP)}")
                addProperty("type", "BELOW_MINIMUM")
            })
        }
        addProperty("proceedToCheckout", lines.isNotEmpty() && below == null)
    }

    /** Prices the requested lines of an account from the catalogue; a line it cannot sell is left out. */
    private fun linePricing(body: JsonObject): JsonObject {
        val accountId = body.text("accountId") ?: throw HttpError(400, "accountId is required")
        seedAccount(accountId)
        var subtotal = BigDecimal.ZERO
        val lines = JsonArray()
        val sold = mutableListOf<Line>()
        body.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty().forEach { line ->
            val id = line["id"].asString
            val quantity = line["quantity"].asInt
            val product = catalogue.firstOrNull { it["id"].asString == id } ?: return@forEach
            if (quantity <= 0 || quantity > product["stock"].asInt) return@forEach
            sold += Line(id, quantity, line["type"]?.asString ?: "REGULAR")
            val price = product["price"].asBigDecimal
            val total = price.multiply(BigDecimal(quantity))
            subtotal += total
            lines.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("quantity", quantity)
                addProperty("price", price)
                addProperty("total", total.setScale(2, RoundingMode.HALF_UP))
            })
        }
        val vendorId = sold.firstOrNull()?.let { vendorOf(it.id) } ?: catalogueVendorId
        return JsonObject().apply {
            // The account's cart of that seller, where there is one.
            addProperty("cartId", carts.values.firstOrNull { it.accountId == accountId && it.vendorId == vendorId }?.id.orEmpty())
            add("lineItems", lines)
            addProperty("subtotal", subtotal.setScale(2, RoundingMode.HALF_UP))
            addProperty("total", subtotal.setScale(2, RoundingMode.HALF_UP))
        }.withProductLines(accountId, vendorId, sold)
    }

    private fun overview(accountId: String): JsonObject {
        val accountCarts = carts.values.filter { it.accountId == accountId }
        val total = accountCarts.flatMap { it.lines }.fold(BigDecimal.ZERO) { sum, line -> sum + line.total() }
        val sellerCarts = accountCarts.filter { it.lines.isNotEmpty() }
        val units = accountCarts.sumOf { cart -> cart.lines.sumOf { it.quantity } }
        return JsonObject().apply {
            addProperty("accountId", accountId)
            addProperty("lineCount", accountCarts.sumOf { it.lines.size })
            addProperty("totalQuantity", units)
            addProperty("total", total.setScale(2, RoundingMode.HALF_UP))
            add("cartOverview", JsonObject().apply {
                addProperty("sellersQuantity", sellerCarts.size)
                addProperty("sellersQuantityLabel", if (sellerCarts.size == 1) "1 seller" else "${sellerCarts.size} sellers")
                addProperty("productQuantity", units)
                addProperty("productQuantityLabel", if (units == 1) "1 product" else "$units products")
                addProperty("messageDescription", "Each seller's order is placed separately.")
            })
            add("sellers", JsonArray().apply {
                sellerCarts.forEach { cart ->
                    val subtotal = cart.lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.total() }.setScale(2, RoundingMode.HALF_UP)
                    add(JsonObject().apply {
                        addProperty("id", cart.id)
                        addProperty("vendorId", cart.vendorId)
                        add("overview", JsonObject().apply {
                            addProperty("productQuantity", cart.lines.sumOf { it.quantity })
                            addProperty("subtotalValue", subtotal)
                            addProperty("subtotalLabel", subtotal.toPlainString())
                            addProperty("browseSubtotal", subtotal)
                        })
                    })
                }
            })
        }
    }

    /** The points the redeemables of a cart cost. */
    private fun pointsOf(cartId: String?): Int =
        carts[cartId]?.lines?.sumOf { (product(it.id)["points"]?.asInt ?: 0) * it.quantity } ?: 0

    private fun Line.total(): BigDecimal = product(id)["price"].asBigDecimal.multiply(BigDecimal(quantity))

    private fun vendorOf(productId: String): String =
        product(productId)["vendorId"]?.asString ?: catalogueVendorId

    private fun Map<String, String>.required(key: String) = this[key] ?: throw HttpError(400, "$key is required")

    private fun HttpExchange.body() = requestBody.bufferedReader().readText()

    /** A part of a multipart/form-data request: its name, its file name (for a file) and content. */
    internal class FormPart(val name: String, val fileName: String?, val content: ByteArray) {
        val text: String get() = String(content, Charsets.UTF_8)
    }

    /** The parts of a multipart/form-data request (read byte for byte, so files keep their content). */
    private fun HttpExchange.multipart(): List<FormPart> {
        val boundary = requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "a multipart form is required")
        val raw = String(requestBody.readBytes(), Charsets.ISO_8859_1)
        return raw.split("--$boundary").mapNotNull { part ->
            val (headers, content) = part.trimStart('\r', '\n').split("\r\n\r\n", limit = 2).takeIf { it.size == 2 } ?: return@mapNotNull null
            val name = Regex("""[^e]name="([^"]*)"""").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(headers)?.groupValues?.get(1)
            FormPart(name, fileName, content.removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** The text parts of a multipart/form-data request, by their names. */
    private fun HttpExchange.formParts(): Map<String, String> = multipart().associate { it.name to it.text }

    companion object {
        private val gson = Gson()

        private fun readSeed(name: String): JsonObject {
            val stream = BackendStandIn::class.java.getResourceAsStream("/backend/$name")
                ?: error("seed file backend/$name is missing")
            return stream.bufferedReader().use { JsonParser.parseReader(it).asJsonObject }
        }

        /** Starts a server on a free port of 127.0.0.1, or on [port]. */
        @JvmStatic
        fun start(port: Int = 0): BackendStandIn =
            BackendStandIn(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0))
    }
}

/** A page's place in a paged answer, as the catalogue's and the deals' endpoints give it. */
internal fun pagination(page: Int, size: Int, totalPages: Int, totalElements: Int) = JsonObject().apply {
    addProperty("page", page)
    addProperty("size", size)
    addProperty("totalPages", totalPages)
    addProperty("totalElements", totalElements)
    addProperty("hasNext", page + 1 < totalPages)
}
