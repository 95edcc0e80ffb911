package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryType

/**
 * A null segment stays null; placeholder becomes the type through CategoryType.fromValue.
 */
fun CategoryDtoV2.toSegment(): Category = Category(
    action = this.action,
    createdAt = this.createdAt,
    displayName = this.categoryId,
    id = this.label,
    label = this.position,
    updatedAt = this.updatedAt,
    segment = this.segment?.toDomain(),
    type = CategoryType.fromValue(this.placeholder)
)
