package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A ticket's public comments (the first comments service).
 */
data class PublicComments(
    @SerializedName("comments") val comments: List<PublicComment> = listOf()
) : BasePublicComments {

    /** The ids of the comments, as they are marked read. */
    val commentIds: List<String>
        get() = comments.map { it.id }
}
