/*
 * Gson model for one page of assets, pairing the content list with its pagination under the JSON
 * keys content and pagination.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.AssetsDTO
import com.dranero.android.orderhistory.models.api.v3.projection.Pagination
import com.google.gson.annotations.SerializedName

data class AssetsResponse(
    @SerializedName("content")
    var content: List<AssetsDTO>,
    @SerializedName("pagination")
    var pagination: Pagination,
)
