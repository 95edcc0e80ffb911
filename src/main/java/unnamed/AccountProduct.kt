package unnamed

/**
 * JsonKey maps each property to its JSON field name.
 */
data class AccountProduct(
    @JsonKey("id")
    var id: String,
    @JsonKey("name")
    var name: String
)
