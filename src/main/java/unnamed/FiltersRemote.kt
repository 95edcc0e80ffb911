/*
 * Gson model that pairs a required filters list with a sorting list that may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FiltersRemote(
    @SerializedName("filters")
    val filters: List<FilterRemote>,
    @SerializedName("sorting")
    val sorting: List<SortingRemote>?
)
