/*
 * Gson-filled response of a marker and items, read-only from outside.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class MarkedItemsResponse {

    @SerializedName("marker")
    var marker: String? = null
        private set

    @SerializedName("items")
    var items: List<MarkedItem>? = null
        private set

}
