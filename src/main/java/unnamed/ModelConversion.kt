/*
 * Copies each field of a subcategory DTO into a SubCategory model under the same name, with no
 * conversion or defaults.
 */
package unnamed

internal fun SubCategoryEntityDTO.toModel(): SubCategory {

    return SubCategory(
        action = action,
        categoryId = categoryId,
        createdAt = createdAt,
        id = id,
        label = label,
        position = position,
        tagValue = tagValue,
        updatedAt = updatedAt,
        segment = segment,
        isEntitySelectable = isEntitySelectable
    )
}
