package unnamed

import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

/**
 * Both callbacks receive this same category.
 */
data class TileComponentParams(
  val imageSize: fd3,
  val category: CategoryData,
  val onClick: (CategoryData) -> Unit,
  val onPartiallyViewed: (CategoryData) -> Unit
)
