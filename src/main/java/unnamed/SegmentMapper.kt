package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryType

/**
 * A null segment stays null; placeholder becomes the type through CategoryType.fromType.
 */
fun CategoryDtoV2.toSegment(): Category = Category(
    action = this.action,
    createdAt = this.createdAt,
    id = this.categoryId,
    label = this.label,
    position = this.position,
    updatedAt = this.updatedAt,
    segment = this.segment?.toDomain(),
    categoryType = CategoryType.fromType(this.placeholder)
)
