/*
 * Holds the inputs of a categories section: the categories shown, which can be replaced later
 * since the list is a var and may be null, plus tracking, layout, click handling and optional
 * empty-state and image settings.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.emptystate.SectionParameters
import com.dranero.android.beesdsm.components.hexadsm.image.composev1.Parameters
import com.dranero.android.rewards.analytics.AnalyticsTracker
import com.dranero.android.rewards.data.domain.model.ClubBCategory
import com.dranero.android.rewards.data.domain.model.LayoutType

data class CategoriesSectionAttributes(
    var categories: List<ClubBCategory>?,
    val trackingEvent: AnalyticsTracker,
    val layoutType: LayoutType,
    val onCategoryClicked: (ClubBCategory) -> Unit,
    val emptySectionParameters: SectionParameters?,
    val imageParameters: Parameters?,
)
