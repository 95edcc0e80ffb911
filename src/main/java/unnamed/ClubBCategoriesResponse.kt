/*
 * Gson shapes for the hub's category list: each category has an id, a name and an optional image.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The hub's categories. */
data class ClubBCategoriesResponse(
    @SerializedName("categories") val categories: List<ClubBCategoryRemote>
)

data class ClubBCategoryRemote(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String?
)
