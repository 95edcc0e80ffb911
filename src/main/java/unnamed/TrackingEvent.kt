/*
 * Models deal-cell analytics events as a closed set of subclasses that all fill one shared base
 * payload. Each subclass fixes eventClass to one generated builder class from
 * com.segment.generated and passes only the fields that event uses. Any base field a subclass does
 * not pass keeps its base default. Because every subclass is a data class, equals, hashCode and
 * copy use only that subclass's constructor properties, never position or eventClass.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.deals.model.RecommendationComboInfo
import com.dranero.android.browsecommons.shared_components.DealCellProps
import com.dranero.android.deals.segment.model.AddMethod
import com.dranero.android.deals.segment.model.EditMethod
import com.dranero.android.deals.segment.model.QuantityType
import com.dranero.android.deals.segment.model.RemoveMethod
import com.segment.generated.CardViewed
import com.segment.generated.DetailsPageViewed
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.QuantityInteraction

/**
 * Base payload. Every field defaults to null except quantityType, which defaults to
 * QuantityType.Cases, and cartId, which defaults to an empty string. Subclasses override the open
 * fields they take as constructor properties, so reading a field on an event returns the subclass
 * value. The base constructor receives only the arguments the subclass passes on to it.
 */
sealed class TrackingEvent(
    open val propsList: List<DealCellProps>? = null,
    open val props: DealCellProps? = null,
    open val cartQuantities: HashMap<String, Int>? = null,
    open val quantity: Int? = null,
    open val oldQuantity: Int? = null,
    val position: Int? = null,
    val eventClass: Class<*>,
    open val addMethod: AddMethod? = null,
    open val editMethod: EditMethod? = null,
    open val removeMethod: RemoveMethod? = null,
    open val quantityType: QuantityType? = QuantityType.Cases,
    open val recommendationComboInfo: RecommendationComboInfo? = null,
    open val filterCategoryApplied: HashMap<String, Any>? = null,
    open val paginationData: PageInfo? = null,
    open val pdpPaginationData: PageInfo? = null,
    open val cartId: String? = ""
) {

    /**
     * Passes only props and recommendationComboInfo, so cartId stays empty and quantityType stays
     * Cases.
     */
    data class OnCardViewedPropsEvent(
        override val props: DealCellProps,
        override val recommendationComboInfo: RecommendationComboInfo?
    ) : TrackingEvent(props = props, eventClass = CardViewed.Builder::class.java, recommendationComboInfo = recommendationComboInfo)

    /**
     * oldQuantity is fixed at 0, so quantity is the count right after the add. For example, adding
     * 3 cases records oldQuantity 0 and quantity 3. addMethod defaults to AddButton unless the
     * caller gives another value or null.
     */
    data class OnProductAddedPropsEvent(
        override val props: DealCellProps,
        override val quantity: Int,
        override val addMethod: AddMethod? = AddMethod.AddButton,
        override val recommendationComboInfo: RecommendationComboInfo? = null,
        override val filterCategoryApplied: HashMap<String, Any>? = null,
        override val paginationData: PageInfo? = null,
        override val cartId: String = ""
    ) : TrackingEvent(
        props = props,
        oldQuantity = 0,
        eventClass = ProductAdded.Builder::class.java,
        quantity = quantity,
        addMethod = addMethod,
        recommendationComboInfo = recommendationComboInfo,
        filterCategoryApplied = filterCategoryApplied,
        paginationData = paginationData,
        cartId = cartId
    )

    /**
     * Reverses the add convention: removedQuantity becomes oldQuantity and quantity is fixed at 0.
     * For example, removing 5 records oldQuantity 5 and quantity 0. removeMethod is non-null and
     * defaults to RemoveButton.
     */
    data class OnProductRemovedPropsEvent(
        override val props: DealCellProps,
        val removedQuantity: Int,
        override val removeMethod: RemoveMethod = RemoveMethod.RemoveButton,
        override val recommendationComboInfo: RecommendationComboInfo? = null,
        override val paginationData: PageInfo? = null,
        override val cartId: String = ""
    ) : TrackingEvent(
        props = props,
        quantity = 0,
        eventClass = ProductRemoved.Builder::class.java,
        oldQuantity = removedQuantity,
        removeMethod = removeMethod,
        recommendationComboInfo = recommendationComboInfo,
        paginationData = paginationData,
        cartId = cartId
    )

    /**
     * The caller supplies both counts, so a change from 2 to 4 records oldQuantity 2 and quantity
     * 4. editMethod may be null here, while OnQuantityInteraction requires it.
     */
    data class OnProductEditedPropsEvent(
        override val props: DealCellProps,
        override val quantity: Int,
        override val oldQuantity: Int,
        override val editMethod: EditMethod? = null,
        override val paginationData: PageInfo? = null,
        override val recommendationComboInfo: RecommendationComboInfo? = null,
        override val cartId: String = ""
    ) : TrackingEvent(
        props = props,
        eventClass = ProductQuantityEdited.Builder::class.java,
        editMethod = editMethod,
        oldQuantity = oldQuantity,
        quantity = quantity,
        paginationData = paginationData,
        recommendationComboInfo = recommendationComboInfo,
        cartId = cartId
    )

    /**
     * No parameter has a default, so callers must pass paginationData and filterCategoryApplied
     * explicitly, even as null. quantityType is non-null and always replaces the base default.
     * cartQuantities maps String keys to counts for the listed deals.
     */
    data class OnProductListViewedPropsEvent(
        override val propsList: List<DealCellProps>,
        override val cartQuantities: HashMap<String, Int>,
        override val paginationData: PageInfo?,
        override val filterCategoryApplied: HashMap<String, Any>?,
        override val quantityType: QuantityType,
    ) : TrackingEvent(
        propsList = propsList,
        cartQuantities = cartQuantities,
        eventClass = ProductListViewed.Builder::class.java,
        quantityType = quantityType,
        filterCategoryApplied = filterCategoryApplied,
        paginationData = paginationData
    )

    // The edit method is kept only on this event, not passed to the base payload.
    data class OnQuantityInteraction(
        override val cartId: String = "",
        override val quantity: Int,
        override val oldQuantity: Int,
        override val editMethod: EditMethod
    ) : TrackingEvent(
        quantity = quantity,
        oldQuantity = oldQuantity,
        eventClass = QuantityInteraction.Builder::class.java,
        cartId = cartId
    )

    /**
     * Carries two separate pagination objects, paginationData and pdpPaginationData, which are
     * passed through unchanged. props is required, while propsList is optional.
     */
    data class OnDetailsPageViewedEvent(
        override val props: DealCellProps,
        override val propsList: List<DealCellProps>? = null,
        override val recommendationComboInfo: RecommendationComboInfo? = null,
        override val paginationData: PageInfo? = null,
        override val pdpPaginationData: PageInfo? = null
    ) : TrackingEvent(
        propsList = propsList,
        props = props,
        eventClass = DetailsPageViewed.Builder::class.java,
        recommendationComboInfo = recommendationComboInfo,
        paginationData = paginationData,
        pdpPaginationData = pdpPaginationData
    )
}
