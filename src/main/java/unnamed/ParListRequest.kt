/*
 * Request body for a par list; the Gson keys differ from property names for two fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ParListRequest(

    @SerializedName("id")
        val id: String,

    @SerializedName("accountId")
        val accountId: String,

    @SerializedName("active")
        val parLevel: Boolean,

    @SerializedName("parItemsOfList")
        val list: List<ParItemRequest>,

    )
