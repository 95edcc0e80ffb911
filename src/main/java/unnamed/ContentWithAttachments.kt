package unnamed

/**
 * Each JSON field defaults to an empty or false value, so absent keys never give null. components
 * has no JsonField and stays mutable.
 */
data class ContentWithAttachments(
    @JsonField("agent") val agent: Boolean = false,
    @JsonField("authorId") val authorId: String = "",
    @JsonField("externalId") val externalId: String = "",
    @JsonField("htmlBody") val htmlBody: String = "",
    @JsonField("id") val id: String = "",
    @JsonField("integrationStatus") val integrationStatus: IntegrationStatus = IntegrationStatus(),
    @JsonField("ticketId") val ticketId: String = "",
    @JsonField("unread") val unread: Boolean = false,
    @JsonField("plainBody") val plainBody: String = "",
    @JsonField("attachments") val attachments: List<Attachment> = listOf(),
    @JsonField("links") val links: List<ContentLink> = listOf(),
    @JsonField("createDate") val createDate: String = "",
    var components: ArrayList<ContentComponent> = arrayListOf()
) : ContentItem
