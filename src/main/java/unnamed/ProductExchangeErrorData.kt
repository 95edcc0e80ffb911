package unnamed

/**
 * The Kotlin names differ from the JSON keys: code is read from "statusCode".
 */
data class ProductExchangeErrorData(
    @field:JsonFieldName("statusCode")
    val code: Int,
    @field:JsonFieldName("message")
    val message: String,
    @field:JsonFieldName("errors")
    val errors: List<String>
)
