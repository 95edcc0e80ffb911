package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One line of a ticket's information: a title and its value (the ticket's description and the fields
 * the request was filled with).
 */
data class DescriptionItem(
    @SerializedName("isDescription") val isDescription: Boolean = false,
    @SerializedName("title") val title: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: String = ""
) : TicketDetailsItem
