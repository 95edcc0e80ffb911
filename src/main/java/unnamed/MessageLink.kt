package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A link of a comment: the tag (`#…`) that stands for it in the comment's text, its label and URL.
 */
data class MessageLink(
    @SerializedName("tag") val tag: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("url") val url: String = ""
)
