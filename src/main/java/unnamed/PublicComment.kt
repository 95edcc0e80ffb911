package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One public comment of a ticket (the first comments service); createDate in epoch milliseconds.
 */
data class PublicComment(
    @SerializedName("id") val id: String = "",
    @SerializedName("createDate") val createDate: Long = 0L,
    @SerializedName("body") val body: String = "",
    @SerializedName("agent") val agent: Boolean = false,
    @SerializedName("unread") val unread: Boolean = false
) : TicketDetailsItem
