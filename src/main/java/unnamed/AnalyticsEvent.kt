/*
 * Models analytics events as a closed set of data classes, each storing the Java class of a
 * generated Segment builder in eventClass. Each subclass overrides only the open properties its
 * event uses and passes them to the base constructor, so the rest stay null. None of them passes
 * referrer, so it keeps its "Deals" default.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.providers.remote.DealType
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.QuantityType
import com.segment.generated.MenuInteraction
import com.segment.generated.QuantityInteraction
import com.segment.generated.ShowMoreButton

sealed class AnalyticsEvent(
    val eventClass: Class<*>,
    private val referrer: String? = "Deals",
    open val buttonLabel: String? = null,
    open val buttonName: String? = null,
    open val menuCategory: String? = null,
    open val menuSubcategory: DealType? = null,
) {
    data class OnShowMoreButtonPropsEvent(
        override val buttonLabel: String,
        override val buttonName: String,
    ) : AnalyticsEvent(
        eventClass = ShowMoreButton.Builder::class.java,
        buttonLabel = buttonLabel,
        buttonName = buttonName,
    )

    data class OnMenuInteractionEvent(
        override val menuCategory: String,
        override val menuSubcategory: DealType,
    ) : AnalyticsEvent(
        eventClass = MenuInteraction.Builder::class.java,
        menuCategory = menuCategory,
        menuSubcategory = menuSubcategory,
    )

    /**
     * Carries its own quantity fields and leaves every base button and menu property null; type
     * defaults to Cases and cartId to an empty string.
     */
    data class OnQuantityInteraction(
        val oldQuantity: Int,
        val newQuantity: Int,
        val editMethod: EditMethod,
        val type: QuantityType = QuantityType.Cases,
        val cartId: String = "",
        val valueSteam: String = "DEALS",
    ) : AnalyticsEvent(
        eventClass = QuantityInteraction.Builder::class.java,
    )
}
