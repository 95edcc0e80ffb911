/*
 * Gson-mapped record pairing a category with its subcategories and an order that may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CategoryFlowDTOV2(
    @SerializedName("category")
    var category: CategoryDtoV2,
    @SerializedName("subcategories")
    var subcategories: List<SubCategoryDTO>,
    @SerializedName("order")
    var order: OrderDtoV2?
)
