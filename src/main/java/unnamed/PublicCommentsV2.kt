package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A ticket's public comments with their attachments and links (the second comments service).
 */
data class PublicCommentsV2(
    @SerializedName("comments") val comments: List<ContentWithAttachments> = listOf()
) : BasePublicComments
