/*
 * Holds the parameters of a sections request and converts them into a string map keyed by their
 * serialized names. Equality, hashing and toString are written by hand over all seven fields,
 * keeping equals and hashCode consistent.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SectionsQuery(
    @field:SerializedName("accountId")
    private var accountId: String,
    @field:SerializedName("storeId")
    private var storeId: String,
    @field:SerializedName("multiContract")
    private var multiContract: Boolean,
    @field:SerializedName("page")
    private var page: Int? = null,
    @field:SerializedName("pageSize")
    private var pageSize: Int? = null,
    @field:SerializedName("filterSections")
    private var filterSections: String? = null,
    @field:SerializedName("pricelessResponseAllowed")
    private var pricelessResponseAllowed: Boolean? = null
) {
    /**
     * Builds the map through a Gson JSON tree, so keys are the SerializedName values. Gson
     * skips null fields by default, so unset optional fields are left out of the map.
     */
    fun toMap(): Map<String, String> {
        // Gson keeps primitive values, so asString turns numbers and booleans into their text
        // form. For example, page 2 becomes "2" and multiContract true becomes "true".
        return Gson().let { gson ->
            gson.toJsonTree(this).asJsonObject.entrySet().associate { it.key to it.value.asString }
        }
    }

    /**
     * Compares every field, nullable ones included, so two queries are equal only when all seven
     * values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionsQuery) return false

        return accountId == other.accountId
                && storeId == other.storeId
                && multiContract == other.multiContract
                && page == other.page
                && pageSize == other.pageSize
                && filterSections == other.filterSections
                && pricelessResponseAllowed == other.pricelessResponseAllowed
    }

    /**
     * Multiplies by 31 and adds each field in the same order as equals, with a null field
     * contributing 0, so equal queries always hash equally. The Int arithmetic wraps on overflow
     * without error.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result *= 31
        result += storeId.hashCode()
        result *= 31
        result += if (multiContract) 1 else 0
        result *= 31
        result += (page?.hashCode() ?: 0)
        result *= 31
        result += (pageSize?.hashCode() ?: 0)
        result *= 31
        result += (filterSections?.hashCode() ?: 0)
        result *= 31
        result += (pricelessResponseAllowed?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, including null optional values, as the text "null".
     */
    override fun toString(): String {
        return "SectionsQuery(" +
                "accountId=$accountId, " +
                "storeId=$storeId, " +
                "multiContract=$multiContract, " +
                "page=$page, " +
                "pageSize=$pageSize, " +
                "filterSections=$filterSections, " +
                "pricelessResponseAllowed=$pricelessResponseAllowed)"
    }
}
