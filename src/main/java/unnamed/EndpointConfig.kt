/*
 * Gson-deserializable set of endpoint strings, each bound to the JSON key named in its annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson keeps
 * these defaults for keys missing from the JSON.
 */
class EndpointConfig(
    @SerializedName("orders")
    val orders: String = "",
    @SerializedName("tickets")
    val tickets: String = "",
    @SerializedName("rating")
    val rating: String = "",
    @SerializedName("ratingConfig")
    val ratingConfig: String = "",
    @SerializedName("baseUrl")
    val baseUrl: String = "https://services-sit.example/",
    @SerializedName("pending")
    val pending: String = "",
    @SerializedName("ticketDetails")
    val ticketDetails: String = ""
)
