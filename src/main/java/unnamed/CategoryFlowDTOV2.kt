package unnamed

/**
 * order may be null; category and subcategories are always present.
 */
data class CategoryFlowDTOV2(
    @JsonKey("category")
    var category: CategoryDtoV2,
    @JsonKey("subcategories")
    var subcategories: List<SubcategoryDtoV2>,
    @JsonKey("order")
    var order: OrderDtoV2?
)
