/*
 * Gson model that reads an invoice item list from "data" together with its "pagination" block.
 */
package unnamed

import com.dranero.android.orderhistory.models.api.v3.projection.Pagination
import com.google.gson.annotations.SerializedName

data class ProductExchangeData(
    @field:SerializedName("data") val content: List<InvoiceItemData>,
    @field:SerializedName("pagination") private val pagination: Pagination
)
