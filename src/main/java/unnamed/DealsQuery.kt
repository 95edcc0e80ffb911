package unnamed

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DealsQuery(
    @SerializedName("projection") val projection: String?,
    @SerializedName("dealsTypes") val dealsTypes: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("generalId") val generalId: String? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("groupedFreeGoods") val groupedFreeGoods: Boolean? = null
) {
    /**
     * Serializes the query to a Gson JSON tree. Gson drops null fields by default, so only fields
     * that are set become keys.
     */
    fun toMap(): Map<String, String> {
        val gson = Gson()

        return gson.toJsonTree(this).asJsonObject.entrySet().associate { it.key to it.value.asString }
    }
}
