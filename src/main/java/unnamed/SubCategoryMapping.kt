/*
 * Copies each field of a SubCategoryDTO one-to-one into a new SubCategory, with no conversion,
 * defaults or checks.
 */
package unnamed

/**
 * Maps a [SubCategoryDTO] to a [SubCategory].
 */
fun SubCategoryDTO.toSubCategory(): SubCategory {
    return SubCategory(
        action = this.action,
        categoryId = this.categoryId,
        createdAt = this.createdAt,
        id = this.id,
        label = this.label,
        position = this.position,
        updatedAt = this.updatedAt,
        segment = this.segment,
        tagValue = this.tagValue
    )
}
