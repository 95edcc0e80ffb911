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
 * - GET /credits/statements?accountId=   the account's monthly statements, each with its closing balance and file URL
 * - GET /statements/{accountId}/{month}.pdf  a statement's file (a one-page PDF with its month, seller and balance)
 */
internal class Credits(
    seed: JsonObject,
    private val account: (String) -> JsonObject,
    /** The account's unpaid (open and overdue) invoices, each with its status, total and vendor. */
    private val unpaidInvoices: (String) -> List<JsonObject>,
    private val baseUrl: () -> String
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
            add(JsonObject().apply {
                add("date", statement["date"])
                addProperty("url", baseUrl() + statement["url"].asString)
                add("vendorId", statement["vendorId"])
                addProperty("balance", balance(id, statement))
            })
        }
    }

    private fun balance(accountId: String, statement: JsonObject): BigDecimal {
        val monthEnd = java.time.YearMonth.parse(statement["date"].asString).atEndOfMonth().toString()
        return unpaidInvoices(accountId)
            .filter { it.getAsJsonObject("vendor")["id"].asString == statement["vendorId"].asString && it["date"].asString <= monthEnd }
            .fold(BigDecimal.ZERO) { sum, invoice -> sum + invoice["total"].asBigDecimal }
    }

    /** The file of the statement at [path] (its seed url), or null when no statement has it. */
    fun statementFile(path: String): ByteArray? {
        val statement = statements.firstOrNull { "/" + it["url"].asString == path } ?: return null
        val text = "Statement ${statement["date"].asString} - seller ${statement["vendorId"].asString} - " +
            "balance ${balance(statement["accountId"].asString, statement).toPlainString()}"
        return pdf(text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
    }

    /** A one-page PDF showing [text] (objects, cross-reference table and trailer with their byte offsets). */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 12 Tf 50 750 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
