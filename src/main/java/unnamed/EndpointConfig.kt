package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every path defaults to an empty string; only baseUrl has a non-empty default.
 */
class EndpointConfig(
    @JsonField("orders")
    val orders: String = "",
    @JsonField("tickets")
    val tickets: String = "",
    @JsonField("rating")
    val rating: String = "",
    @JsonField("ratingConfig")
    val ratingConfig: String = "",
    @JsonField("baseUrl")
    val baseUrl: String = "https://services-sit.example/",
    @JsonField("pending")
    val pending: String = "",
    @JsonField("ticketDetails")
    val ticketDetails: String = ""
)
