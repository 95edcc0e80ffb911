/*
 * Gson-mapped redeemables page whose content is public but whose points sum and pagination stay
 * private.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RedeemablesRemote(

    @field:SerializedName("content")
    val content: List<RedeemableRemote>,

    @field:SerializedName("pointsSumOnCart")
    private val pointsSumOnCart: Int,

    @field:SerializedName("pagination")
    private val pagination: Pagination
)
