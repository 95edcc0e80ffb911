/*
 * One method per products-page event, each taking its event's props, or only a screen name or URL,
 * for an implementation to send. Some members are suspend functions and must be called from a
 * coroutine; the rest can be called from anywhere.
 */
package unnamed

/**
 * The products pages' tracking: each call sends one Segment event.
 */
interface AnalyticsRepository {
    suspend fun trackQuantityEdited(props: QuantityEditedEventProps)
    suspend fun trackProductRemoved(props: ProductRemovedEventProps)
    /**
     * trackScreen and trackFilterTapped take only the screen name, with no props object.
     */
    fun trackScreen(screenName: String)
    fun trackFilterTapped(screenName: String)
    suspend fun variantSwitched(props: VariantSwitchedEventProps)
    suspend fun trackRegisterButtonViewed(props: RegisterButtonViewedEventProps)
    fun moreInformationClosed(props: MoreInformationProps)
    suspend fun trackAlertDisplayed(props: AlertDisplayedEventProps)
    suspend fun trackProductListViewed(props: ProductListViewedEventProps)
    fun trackFifoMoreInformationTapped(props: FifoMoreInfoProps)
    /**
     * Takes the destination URL alone rather than a props object.
     */
    suspend fun trackPlatformExperienceSwitched(destinationUrl: String)
    suspend fun trackProductDetailsPageViewed(props: ProductDetailsPageViewedEventProps)
    fun trackListSorted(props: ListSortedEventProps)
    fun trackCardViewed(props: CardViewedProps)
    suspend fun trackRegisterButtonTapped(props: RegisterButtonTappedEventProps)
    fun trackBreadcrumbsInteraction(props: BreadcrumbProps)
    suspend fun trackProductAdded(props: ProductAddedEventProps)
    suspend fun trackQuantityInteraction(props: QuantityInteractionEventProps)
    fun moreInformationViewed(props: MoreInformationProps)
    fun trackWebExclusivesScreenViewed(props: WebExclusivesScreenViewedEventProps)
    fun trackShareButton(props: ShareButtonEventProps)
}
