package unnamed

/** The properties of a deals quantity-interaction event, by the names of the Segment builder's setters. */
class SegmentEventMapper {

    fun map(event: AnalyticsEvent.OnQuantityInteraction, screen: String): Map<String, Any?> = mapOf(
        "cartId" to event.cartId,
        "editMethod" to event.editMethod.type,
        "originalQuantity" to event.oldQuantity.toLong(),
        "quantity" to event.newQuantity.toLong(),
        "quantityChangeType" to event.type.type,
        "screenName" to screen,
        "valueStream" to event.valueSteam
    )
}
