package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryType

/**
 * A category of the entity flow; its placeholder names the category's type.
 */
fun DynamicFormItem.toCategoryItem(): Category = Category(
    id = id,
    label = label,
    position = position,
    action = action,
    segment = segment?.toDomain(),
    createdAt = createdAt,
    updatedAt = updatedAt,
    categoryType = CategoryType.fromType(placeholder)
)
