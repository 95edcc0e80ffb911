package unnamed

/**
 * All three fields are non-null; JSON keys equal the property names.
 */
data class StockRemote(
    @JsonField("message")
    val message: String,
    @JsonField("type")
    val type: String,
    @JsonField("redeemAllowed")
    val redeemAllowed: Boolean
)
