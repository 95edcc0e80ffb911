// Backend stand-in (the app's REST services have no server here): the credit service's part, on seed data.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal

/**
 * The credit service of the backend stand-in (seed backend/credits.json): each of an account's
 * credit lines (one a seller, with its limit and payment terms) with what its unpaid invoices use
 * of it (balance), what of that is overdue, and what is left (available); and its statements.
 *
 * - GET /credits?accountId=              the account's credit lines
 * - GET /credits/statements?accountId=   the account's monthly statements, each with its closing balance
 */
internal class Credits(
    seed: JsonObject,
    private val account: (String) -> JsonObject,
    /** The account's unpaid (open and overdue) invoices, each with its status, total and vendor. */
    private val unpaidInvoices: (String) -> List<JsonObject>
) {
    private val lines: List<JsonObject> = seed.getAsJsonArray("credits").map { it.asJsonObject }
    private val statements: List<JsonObject> = seed.getAsJsonArray("statements").map { it.asJsonObject }

    private fun unpaidOf(accountId: String, vendorId: String, overdueOnly: Boolean = false): BigDecimal =
        unpaidInvoices(accountId)
            .filter { it.getAsJsonObject("vendor")["id"].asString == vendorId && (!overdueOnly || it["status"].asString == "OVERDUE") }
            .fold(BigDecimal.ZERO) { sum, invoice -> sum + invoice["total"].asBigDecimal }

    fun credits(accountId: String): JsonObject {
        val id = account(accountId)["accountId"].asString
        return JsonObject().apply {
            add("data", JsonArray().apply {
                lines.filter { it["accountId"].asString == id }.forEach { line ->
                    val vendorId = line["vendorId"].asString
                    val limit = line["limit"].asBigDecimal
                    val balance = unpaidOf(id, vendorId)
                    add(JsonObject().apply {
                        add("contractId", line["contractId"])
                        add("vendor", JsonObject().apply {
                            addProperty("vendorId", vendorId)
                            add("displayName", line["displayName"])
                        })
                        addProperty("total", limit)
                        addProperty("balance", balance)
                        addProperty("consumption", balance)
                        addProperty("overdue", unpaidOf(id, vendorId, overdueOnly = true))
                        addProperty("available", (limit - balance).max(BigDecimal.ZERO))
                        add("paymentTerms", line["paymentTerms"])
                    })
                }
            })
        }
    }

    /** Each statement's balance is what the account's invoices of its vendor issued up to the month's end came to, unpaid. */
    fun statements(accountId: String) = JsonArray().apply {
        val id = account(accountId)["accountId"].asString
        statements.filter { it["accountId"].asString == id }.forEach { statement ->
            val monthEnd = java.time.YearMonth.parse(statement["date"].asString).atEndOfMonth().toString()
            add(JsonObject().apply {
                add("date", statement["date"])
                add("url", statement["url"])
                add("vendorId", statement["vendorId"])
                addProperty("balance", unpaidInvoices(id)
                    .filter { it.getAsJsonObject("vendor")["id"].asString == statement["vendorId"].asString && it["date"].asString <= monthEnd }
                    .fold(BigDecimal.ZERO) { sum, invoice -> sum + invoice["total"].asBigDecimal })
            })
        }
    }
}
