package unnamed

/**
 * Only content is public; the other two fields are readable inside this class only.
 */
data class RedeemablesRemote(

    @field:SerializedField("content")
    val content: List<RedeemableRemote>,

    @field:SerializedField("pointsSumOnCart")
    private val pointsSumOnCart: Int,

    @field:SerializedField("pagination")
    private val pagination: Pagination
)
