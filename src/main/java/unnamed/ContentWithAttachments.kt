/*
 * Ticket message model read through Gson annotations. Each serialized name matches its property
 * name. Every constructor parameter has a default, so a key missing from the JSON keeps its empty
 * string, false or empty list. The components list is mutable and has no SerializedName
 * annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContentWithAttachments(
    @SerializedName("agent") val agent: Boolean = false,
    @SerializedName("authorId") val authorId: String = "",
    @SerializedName("externalId") val externalId: String = "",
    @SerializedName("htmlBody") val htmlBody: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("integrationStatus") val integrationStatus: IntegrationStatus = IntegrationStatus(),
    @SerializedName("ticketId") val ticketId: String = "",
    @SerializedName("unread") val unread: Boolean = false,
    @SerializedName("plainBody") val plainBody: String = "",
    @SerializedName("attachments") val attachments: List<Attachment> = listOf(),
    @SerializedName("links") val links: List<MessageLink> = listOf(),
    @SerializedName("createDate") val createDate: String = "",
    var components: ArrayList<MessageComponent> = arrayListOf()
) : TicketDetailsItem
