package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A refused product-exchange request: the service's status, message and errors.
 */
data class ProductExchangeErrorData(
    @field:SerializedName("statusCode")
    val statusCode: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("errors")
    val errors: List<String>
)
