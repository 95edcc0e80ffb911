/*
 * Bundles a category tile's image size and category with callbacks that each receive that
 * category.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import com.dranero.android.beeshome.features.categories.viewmodel.CategoryData

data class TileComponentParams(
  val imageSize: Dp,
  val category: CategoryData,
  val onClick: (CategoryData) -> Unit,
  val onPartiallyViewed: (CategoryData) -> Unit
)
