/*
 * Input bundle for a categories section: the layout type, a callback for category clicks, and
 * optional empty-state and image parameters.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.ClubBCategory
import com.dranero.android.rewards.data.domain.model.LayoutType

data class CategoriesSectionAttributesCompose(
    var categories: List<ClubBCategory>?,
    val trackingEvent: AnalyticsTracker,
    val layoutType: LayoutType,
    val onCategoryClicked: (ClubBCategory) -> Unit,
    val emptySectionParameters: SectionParameters?,
    val imageParameters: Parameters?
)
