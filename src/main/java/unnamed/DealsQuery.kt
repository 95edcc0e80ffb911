package unnamed

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DealsQuery(
    @JsonKey("projection") val projection: String?,
    @JsonKey("dealsTypes") val dealsTypes: String? = null,
    @JsonKey("sku") val sku: String? = null,
    @JsonKey("generalId") val generalId: String? = null,
    @JsonKey("page") val page: Int? = null,
    @JsonKey("pageSize") val pageSize: Int? = null,
    @JsonKey("groupedFreeGoods") val groupedFreeGoods: Boolean? = null
) {
    /**
     * Round-trips the query through Gson JSON. Gson drops null fields by default, so only fields
     * that are set become keys.
     */
    fun toMap(): Map<String, String> {
        val gson = Gson()

        @Suppress("UNCHECKED_CAST")
        return gson.fromJson(gson.toJson(this), Map::class.java) as Map<String, String>
    }
}
