/*
 * Turns each deals analytics event into a property map keyed by setter name. Quantity interactions
 * are handed to a new SegmentEventMapper.
 */
package unnamed

/** The properties of a deals action event, by the names of the Segment builder's setters. */
class ActionsEventMapper(private val promotionHelper: PromotionHelper) {

    /**
     * For show-more events, the screen fills both moduleName and screenName. Menu subcategories go
     * through the deal-type label.
     */
    fun map(event: AnalyticsEvent, screen: String): Map<String, Any?> = when (event) {
        is AnalyticsEvent.OnShowMoreButtonPropsEvent -> mapOf(
            "buttonLabel" to event.buttonLabel,
            "buttonName" to event.buttonName,
            "moduleName" to screen,
            "screenName" to screen
        )
        is AnalyticsEvent.OnMenuInteractionEvent -> mapOf(
            "menuCategory" to event.menuCategory,
            "menuSubcategory" to promotionHelper.getDealTypeLabel(event.menuSubcategory),
            "valueStream" to "DEALS"
        )
        is AnalyticsEvent.OnQuantityInteraction -> SegmentEventMapper().map(event, screen)
    }
}
