package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the JSON keys: code is read from "statusCode".
 */
data class ProductExchangeErrorData(
    @field:SerializedName("statusCode")
    val code: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("errors")
    val errors: List<String>
)
