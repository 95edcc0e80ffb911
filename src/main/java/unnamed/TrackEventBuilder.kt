/*
 * Turns typed analytics events into calls on AnalyticsTracker. Every public method except the two
 * clean-cart alert ones hands its event to send. Send copies the event's non-null properties into
 * a fresh map and names the event from its runtime class through eventName. The two clean-cart
 * alert methods instead call the tracker directly, with a fixed name and no properties. Many
 * events can be reached through two methods, such as buttonClicked and trackButtonClicked. Both go
 * through send, so the tracker receives the same name and properties whichever one is called. The
 * class keeps no state besides the tracker.
 */
package unnamed

import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.AccountSwitcher
import com.segment.generated.EmptiesQuantityEdited
import com.segment.generated.RemoveAllProducts
import com.segment.generated.RemoveAllProductsCancelled
import com.segment.generated.RemoveAllProductsOpened
import com.segment.generated.CheckoutStarted
import com.segment.generated.CleanCartAlertDisplayed
import com.segment.generated.InAppRatingPopUpLoadFailed
import com.segment.generated.InAppRatingPopUpViewed
import com.segment.generated.AddAllProducts
import com.segment.generated.BeesLogoClicked
import com.segment.generated.ShowAllCategoriesClicked
import com.segment.generated.BrandClicked
import com.segment.generated.BrandListViewed
import com.segment.generated.BrandSectionClicked
import com.segment.generated.BrandSectionViewed
import com.segment.generated.BreadcrumbInteraction
import com.segment.generated.ButtonClicked
import com.segment.generated.CardViewed
import com.segment.generated.CarouselInteraction
import com.segment.generated.CartOverviewViewed
import com.segment.generated.ChallengeAccepted
import com.segment.generated.CardClicked
import com.segment.generated.ChallengeCardClicked
import com.segment.generated.ChallengeCardViewed
import com.segment.generated.ChallengeDetailsViewed
import com.segment.generated.ChallengeSubmissionFailed
import com.segment.generated.DeliveryRatingModalViewed
import com.segment.generated.DeliveryRatingSubmissionCompleted
import com.segment.generated.DeliveryRatingSubmissionFailed
import com.segment.generated.DeliveryRatingSubmitted
import com.segment.generated.ChallengeSubmissionSuccessful
import com.segment.generated.ChallengeSubmitted
import com.segment.generated.CollectionClicked
import com.segment.generated.CollectionViewed
import com.segment.generated.DetailsPageViewed
import com.segment.generated.DragAndDrop
import com.segment.generated.FilterClicked
import com.segment.generated.HomepageBannerClicked
import com.segment.generated.HomepageBannerViewed
import com.segment.generated.HomepageRegisterToBuyStarted
import com.segment.generated.HomepageRegisterToBuyViewed
import com.segment.generated.LinkClicked
import com.segment.generated.MainCategoryTileClicked
import com.segment.generated.ListSorted
import com.segment.generated.MenuInteraction
import com.segment.generated.MoreInformationClosed
import com.segment.generated.MoreInformationViewed
import com.segment.generated.PageViewed
import com.segment.generated.ParListAdded
import com.segment.generated.ParListSelected
import com.segment.generated.ModuleExecution
import com.segment.generated.OutOfStockReplacement
import com.segment.generated.PartnerStoreCardClicked
import com.segment.generated.PartnerStoreCardViewed
import com.segment.generated.PartnerStoreSwitched
import com.segment.generated.PaymentGatewayWebviewCanceled
import com.segment.generated.PaymentGatewayWebviewRequestFailed
import com.segment.generated.PaymentGatewayWebviewStarted
import com.segment.generated.PaymentMethodSelected
import com.segment.generated.PaymentMethodStarted
import com.segment.generated.PaymentMethodViewed
import com.segment.generated.PlatformExperienceSwitched
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListFiltered
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsSearchStarted
import com.segment.generated.ProductsSearched
import com.segment.generated.QuantityInteraction
import com.segment.generated.RedemptionCardViewed
import com.segment.generated.RewardsAlertDisplayed
import com.segment.generated.RewardsChallengeListViewed
import com.segment.generated.RewardsHubViewed
import com.segment.generated.RewardsRedemptionListViewed
import com.segment.generated.SearchCategoryTilesClicked
import com.segment.generated.SearchCategoryTilesViewed
import com.segment.generated.ShowMoreButton
import com.segment.generated.SocialMediaOpened
import com.segment.generated.SortClicked
import com.segment.generated.StorefrontBackIconClicked
import com.segment.generated.TicketHistoryViewed
import com.segment.generated.HelpArticlesCenterViewed
import com.segment.generated.SupportContactChannelSelected
import com.segment.generated.SupportContactChannelsViewed
import com.segment.generated.SupportFeatureSelected
import com.segment.generated.SupportHubViewed
import com.segment.generated.ToggleInteraction
import com.segment.generated.VariantSwitched
import com.segment.generated.AlertDisplayed
import com.segment.generated.BackClicked
import com.segment.generated.CartViewed
import com.segment.generated.CheckboxInteraction
import com.segment.generated.CheckoutBenefitsClicked
import com.segment.generated.CheckoutBenefitsViewed
import com.segment.generated.CheckoutDeliveryDateConfirmed
import com.segment.generated.CheckoutDeliveryDateSelected
import com.segment.generated.CheckoutDeliveryDateStarted
import com.segment.generated.CheckoutDeliveryDateUpdated
import com.segment.generated.CheckoutDeliveryDateViewed
import com.segment.generated.CheckoutInstitutionalClicked
import com.segment.generated.CheckoutInstitutionalViewed
import com.segment.generated.DeliveryInstructionsAdded
import com.segment.generated.EmptyQuantityInteraction
import com.segment.generated.ExperimentViewed
import com.segment.generated.MoreInformationClicked
import com.segment.generated.OrderSummaryViewed
import com.segment.generated.PaymentMethodConfirmed
import com.segment.generated.PaymentMethodUpdated
import com.segment.generated.PromotionCodeAdded
import com.segment.generated.PromotionCodeRemoved
import com.segment.generated.OrderCompleted
import com.segment.generated.OrderSubmitted
import com.segment.generated.PickUpDateConfirmed
import com.segment.generated.PickUpDateSelected
import com.segment.generated.PickUpDateStarted
import com.segment.generated.PickUpDateUpdated
import com.segment.generated.PickUpDateViewed

/**
 * Receiver of `AnalyticsTracker.track { ... }`: each call sends one generated Segment event
 * through the tracker, under the event's name ("ButtonClicked" is sent as "Button Clicked").
 */
class TrackEventBuilder(private val tracker: AnalyticsTracker) {

    /**
     * Through send, AccountSwitcher goes out as "Account Switcher". The spacing comes from the
     * class name alone, so the method's own name plays no part in what is sent.
     */
    fun accountSwitcher(event: AccountSwitcher) = send(event)
    /**
     * This sends exactly what trackAddAllProducts sends, so either may be used.
     */
    fun addAllProducts(event: AddAllProducts) = send(event)
    fun beesLogoClicked(event: BeesLogoClicked) = send(event)
    /**
     * ShowAllCategoriesClicked becomes "Show All Categories Clicked": a space goes before each
     * capital that follows a lowercase letter.
     */
    fun showAllCategoriesClicked(event: ShowAllCategoriesClicked) = send(event)
    /**
     * This takes the same path as trackButtonClicked below and sends "Button Clicked" with the
     * event's non-null properties.
     */
    fun buttonClicked(event: ButtonClicked) = send(event)
    fun searchCategoryTilesClicked(event: SearchCategoryTilesClicked) = send(event)
    fun searchCategoryTilesViewed(event: SearchCategoryTilesViewed) = send(event)
    fun trackAddAllProducts(event: AddAllProducts) = send(event)
    fun trackBrandClicked(event: BrandClicked) = send(event)
    fun trackBrandListViewed(event: BrandListViewed) = send(event)
    fun trackBrandSectionClicked(event: BrandSectionClicked) = send(event)
    fun trackBrandSectionViewed(event: BrandSectionViewed) = send(event)
    fun trackBreadcrumbInteraction(event: BreadcrumbInteraction) = send(event)
    fun trackButtonClicked(event: ButtonClicked) = send(event)
    /**
     * The four delivery-rating methods take a nullable event. A null event sends nothing and the
     * call yields null, while a present event goes through send as usual. Callers therefore need
     * no null check of their own.
     */
    fun trackDeliveryRatingModalViewed(event: DeliveryRatingModalViewed?) = event?.let { send(it) }
    fun trackDeliveryRatingSubmissionCompleted(event: DeliveryRatingSubmissionCompleted?) = event?.let { send(it) }
    fun trackDeliveryRatingSubmissionFailed(event: DeliveryRatingSubmissionFailed?) = event?.let { send(it) }
    fun trackDeliveryRatingSubmitted(event: DeliveryRatingSubmitted?) = event?.let { send(it) }
    /**
     * ChallengeSubmissionFailed is sent as "Challenge Submission Failed", and the other challenge
     * submission events follow the same rule.
     */
    fun trackChallengeSubmissionFailed(event: ChallengeSubmissionFailed) = send(event)
    fun trackChallengeSubmissionSuccessful(event: ChallengeSubmissionSuccessful) = send(event)
    fun trackChallengeSubmitted(event: ChallengeSubmitted) = send(event)
    fun trackFilterClicked(event: FilterClicked) = send(event)
    fun trackLinkClicked(event: LinkClicked) = send(event)
    fun trackMainCategoryTileClicked(event: MainCategoryTileClicked) = send(event)
    fun trackPartnerStoreSwitched(event: PartnerStoreSwitched) = send(event)
    /**
     * PaymentGatewayWebviewCanceled becomes "Payment Gateway Webview Canceled". "Webview" stays
     * one word because its v is lowercase, and the spelling in the class name is kept as it is.
     */
    fun trackPaymentGatewayWebviewCanceled(event: PaymentGatewayWebviewCanceled) = send(event)
    fun trackPaymentGatewayWebviewRequestFailed(event: PaymentGatewayWebviewRequestFailed) = send(event)
    fun trackPaymentGatewayWebviewStarted(event: PaymentGatewayWebviewStarted) = send(event)
    fun trackPaymentMethodSelected(event: PaymentMethodSelected) = send(event)
    fun trackPaymentMethodStarted(event: PaymentMethodStarted) = send(event)
    fun trackPaymentMethodViewed(event: PaymentMethodViewed) = send(event)
    fun trackRedemptionCardViewed(event: RedemptionCardViewed) = send(event)
    fun trackRewardsAlertDisplayed(event: RewardsAlertDisplayed) = send(event)
    fun trackRewardsChallengeListViewed(event: RewardsChallengeListViewed) = send(event)
    fun trackRewardsHubViewed(event: RewardsHubViewed) = send(event)
    fun trackRewardsRedemptionListViewed(event: RewardsRedemptionListViewed) = send(event)
    fun trackShowMoreButton(event: ShowMoreButton) = send(event)
    /**
     * The support hub's events (ticket history, feature selection, help articles, hub and contact
     * channels) each go out under their class name with spaces added, for example "Ticket History
     * Viewed".
     */
    fun trackTicketHistoryViewed(event: TicketHistoryViewed) = send(event)
    fun trackSupportFeatureSelected(event: SupportFeatureSelected) = send(event)
    fun trackHelpArticlesCenterViewed(event: HelpArticlesCenterViewed) = send(event)
    fun trackSupportHubViewed(event: SupportHubViewed) = send(event)
    fun trackSupportContactChannelsViewed(event: SupportContactChannelsViewed) = send(event)
    fun trackSupportContactChannelSelected(event: SupportContactChannelSelected) = send(event)
    fun trackToggleInteraction(event: ToggleInteraction) = send(event)
    fun dragAndDrop(event: DragAndDrop) = send(event)
    /**
     * Each method from here through quantityInteraction has a track-prefixed twin lower in the
     * class that takes the same event type. Both pass the event to send, so either call makes the
     * same tracker call, for example "Homepage Register To Buy Started".
     */
    fun homepageRegisterToBuyStarted(event: HomepageRegisterToBuyStarted) = send(event)
    fun homepageRegisterToBuyViewed(event: HomepageRegisterToBuyViewed) = send(event)
    /**
     * Same event as trackListSorted: both send "List Sorted".
     */
    fun listSorted(event: ListSorted) = send(event)
    fun moreInformationClosed(event: MoreInformationClosed) = send(event)
    fun moreInformationViewed(event: MoreInformationViewed) = send(event)
    fun platformExperienceSwitched(event: PlatformExperienceSwitched) = send(event)
    fun productAdded(event: ProductAdded) = send(event)
    fun productListViewed(event: ProductListViewed) = send(event)
    fun productQuantityEdited(event: ProductQuantityEdited) = send(event)
    fun productRemoved(event: ProductRemoved) = send(event)
    fun productsSearchStarted(event: ProductsSearchStarted) = send(event)
    fun productsSearched(event: ProductsSearched) = send(event)
    fun quantityInteraction(event: QuantityInteraction) = send(event)
    fun storefrontBackIconClicked(event: StorefrontBackIconClicked) = send(event)
    /**
     * CardClicked and CardViewed go out as "Card Clicked" and "Card Viewed".
     */
    fun trackCardClicked(event: CardClicked) = send(event)
    fun trackCardViewed(event: CardViewed) = send(event)
    fun trackModuleExecution(event: ModuleExecution) = send(event)
    /**
     * OutOfStockReplacement becomes "Out Of Stock Replacement", because every capital that follows
     * a lowercase letter gets a space, short words included.
     */
    fun trackOutOfStockReplacement(event: OutOfStockReplacement) = send(event)
    fun trackCarouselInteraction(event: CarouselInteraction) = send(event)
    /**
     * CartOverviewViewed becomes "Cart Overview Viewed".
     */
    fun trackCartOverviewViewed(event: CartOverviewViewed) = send(event)
    fun trackChallengeAccepted(event: ChallengeAccepted) = send(event)
    fun trackChallengeCardClicked(event: ChallengeCardClicked) = send(event)
    fun trackChallengeCardViewed(event: ChallengeCardViewed) = send(event)
    fun trackChallengeDetailsViewed(event: ChallengeDetailsViewed) = send(event)
    fun trackCollectionClicked(event: CollectionClicked) = send(event)
    fun trackCollectionViewed(event: CollectionViewed) = send(event)
    fun trackDetailsPageViewed(event: DetailsPageViewed) = send(event)
    fun trackHomepageBannerClicked(event: HomepageBannerClicked) = send(event)
    fun trackHomepageBannerViewed(event: HomepageBannerViewed) = send(event)
    fun trackListSorted(event: ListSorted) = send(event)
    fun trackMenuInteraction(event: MenuInteraction) = send(event)
    fun trackPageViewed(event: PageViewed) = send(event)
    /**
     * ParListAdded becomes "Par List Added", and ParListSelected becomes "Par List Selected".
     */
    fun trackParListAdded(event: ParListAdded) = send(event)
    fun trackParListSelected(event: ParListSelected) = send(event)
    fun trackPartnerStoreCardClicked(event: PartnerStoreCardClicked) = send(event)
    fun trackPartnerStoreCardViewed(event: PartnerStoreCardViewed) = send(event)
    fun trackPlatformExperienceSwitched(event: PlatformExperienceSwitched) = send(event)
    fun trackProductAdded(event: ProductAdded) = send(event)
    fun trackProductListFiltered(event: ProductListFiltered) = send(event)
    fun trackProductListViewed(event: ProductListViewed) = send(event)
    fun trackProductQuantityEdited(event: ProductQuantityEdited) = send(event)
    fun trackProductRemoved(event: ProductRemoved) = send(event)
    fun trackProductsSearched(event: ProductsSearched) = send(event)
    fun trackQuantityInteraction(event: QuantityInteraction) = send(event)
    fun trackSortClicked(event: SortClicked) = send(event)
    /**
     * This is the twin of trackVariantSwitched near the end of the track-prefixed methods, and
     * both send "Variant Switched".
     */
    fun variantSwitched(event: VariantSwitched) = send(event)
    fun trackSocialMediaOpened(event: SocialMediaOpened) = send(event)
    fun trackCleanCartAlertDisplayed(event: CleanCartAlertDisplayed) = send(event)
    /**
     * InAppRatingPopUpLoadFailed becomes "In App Rating Pop Up Load Failed", since "App", "Pop"
     * and "Up" each start with a capital that follows a lowercase letter.
     */
    fun trackInAppRatingPopUpLoadFailed(event: InAppRatingPopUpLoadFailed) = send(event)
    fun trackInAppRatingPopUpViewed(event: InAppRatingPopUpViewed) = send(event)
    fun trackProductsSearchStarted(event: ProductsSearchStarted) = send(event)
    /**
     * This skips send and eventName, so the tracker gets this fixed name with an empty property
     * map, and renaming an event class does not change it. Its spacing matches the "Clean Cart
     * Alert Displayed" that CleanCartAlertDisplayed yields through send. The result is whatever
     * the tracker's track returns.
     */
    fun trackCleanCartAlertCancelled() = tracker.track("Clean Cart Alert Cancelled", HashMap())
    /**
     * Like trackCleanCartAlertCancelled, this sends a fixed name with no properties and takes no
     * event object.
     */
    fun trackCleanCartAlertDismissed() = tracker.track("Clean Cart Alert Dismissed", HashMap())
    /**
     * This does the same as alertDisplayed in the block below, and both send "Alert Displayed".
     */
    fun trackAlertDisplayed(event: AlertDisplayed) = send(event)
    fun trackBackClicked(event: BackClicked) = send(event)
    fun trackCartViewed(event: CartViewed) = send(event)
    fun trackCheckboxInteraction(event: CheckboxInteraction) = send(event)
    fun trackCheckoutBenefitsClicked(event: CheckoutBenefitsClicked) = send(event)
    fun trackCheckoutBenefitsViewed(event: CheckoutBenefitsViewed) = send(event)
    fun trackCheckoutDeliveryDateConfirmed(event: CheckoutDeliveryDateConfirmed) = send(event)
    fun trackCheckoutDeliveryDateSelected(event: CheckoutDeliveryDateSelected) = send(event)
    fun trackCheckoutDeliveryDateStarted(event: CheckoutDeliveryDateStarted) = send(event)
    fun trackCheckoutDeliveryDateUpdated(event: CheckoutDeliveryDateUpdated) = send(event)
    fun trackCheckoutDeliveryDateViewed(event: CheckoutDeliveryDateViewed) = send(event)
    fun trackCheckoutInstitutionalClicked(event: CheckoutInstitutionalClicked) = send(event)
    fun trackCheckoutInstitutionalViewed(event: CheckoutInstitutionalViewed) = send(event)
    /**
     * DeliveryInstructionsAdded becomes "Delivery Instructions Added".
     */
    fun trackDeliveryInstructionsAdded(event: DeliveryInstructionsAdded) = send(event)
    fun trackEmptyQuantityInteraction(event: EmptyQuantityInteraction) = send(event)
    /**
     * ExperimentViewed becomes "Experiment Viewed", and experimentViewed below does the same.
     */
    fun trackExperimentViewed(event: ExperimentViewed) = send(event)
    fun trackHomepageRegisterToBuyStarted(event: HomepageRegisterToBuyStarted) = send(event)
    fun trackHomepageRegisterToBuyViewed(event: HomepageRegisterToBuyViewed) = send(event)
    fun trackMoreInformationClicked(event: MoreInformationClicked) = send(event)
    fun trackMoreInformationClosed(event: MoreInformationClosed) = send(event)
    fun trackMoreInformationViewed(event: MoreInformationViewed) = send(event)
    fun trackOrderSummaryViewed(event: OrderSummaryViewed) = send(event)
    fun trackPaymentMethodConfirmed(event: PaymentMethodConfirmed) = send(event)
    fun trackPaymentMethodUpdated(event: PaymentMethodUpdated) = send(event)
    fun trackPromotionCodeAdded(event: PromotionCodeAdded) = send(event)
    fun trackPromotionCodeRemoved(event: PromotionCodeRemoved) = send(event)
    /**
     * CheckoutStarted becomes "Checkout Started", and checkoutStarted below sends the same.
     */
    fun trackCheckoutStarted(event: CheckoutStarted) = send(event)
    fun trackOrderCompleted(event: OrderCompleted) = send(event)
    fun trackOrderSubmitted(event: OrderSubmitted) = send(event)
    /**
     * PickUpDateConfirmed becomes "Pick Up Date Confirmed", so "Up" is split off as its own word.
     */
    fun trackPickUpDateConfirmed(event: PickUpDateConfirmed) = send(event)
    fun trackPickUpDateSelected(event: PickUpDateSelected) = send(event)
    fun trackPickUpDateStarted(event: PickUpDateStarted) = send(event)
    fun trackPickUpDateUpdated(event: PickUpDateUpdated) = send(event)
    fun trackPickUpDateViewed(event: PickUpDateViewed) = send(event)
    fun trackVariantSwitched(event: VariantSwitched) = send(event)

    /**
     * The methods from here to checkoutStarted have no prefix. alertDisplayed, experimentViewed,
     * backClicked, orderSummaryViewed, cartViewed and checkoutStarted repeat track-prefixed
     * methods above. emptiesQuantityEdited and the three remove-all methods exist only here.
     */
    fun alertDisplayed(event: AlertDisplayed) = send(event)
    fun emptiesQuantityEdited(event: EmptiesQuantityEdited) = send(event)
    fun removeAllProducts(event: RemoveAllProducts) = send(event)
    /**
     * RemoveAllProductsCancelled becomes "Remove All Products Cancelled".
     */
    fun removeAllProductsCancelled(event: RemoveAllProductsCancelled) = send(event)
    fun removeAllProductsOpened(event: RemoveAllProductsOpened) = send(event)
    fun experimentViewed(event: ExperimentViewed) = send(event)
    fun backClicked(event: BackClicked) = send(event)
    fun orderSummaryViewed(event: OrderSummaryViewed) = send(event)
    fun cartViewed(event: CartViewed) = send(event)
    fun checkoutStarted(event: CheckoutStarted) = send(event)

    /**
     * Builds the tracker call for one event: it drops null-valued properties, then names the event
     * from its class. A new map is made for each call, so nothing carries over between events.
     */
    private fun send(event: BaseEvent) {
        val properties = HashMap<String, Any>()
        // Only non-null values are copied, since the map's value type is non-null. A property
        // whose value is null is left out entirely rather than sent empty. For example, an event
        // with two properties, one of them null, reaches the tracker as a one-entry map.
        event.properties.forEach { (key, value) -> if (value != null) properties[key] = value }
        // The name is worked out for each event from its runtime class, so a subclass of an event
        // class would be sent under the subclass's name.
        tracker.track(eventName(event), properties)
    }

    /**
     * This sits in the companion, so the naming can be used without a tracker or an instance.
     */
    companion object {
        /**
         * The regex matches the empty position between a lowercase letter or digit and an
         * uppercase letter, and puts a space there. "DeliveryRatingSubmissionCompleted" becomes
         * "Delivery Rating Submission Completed". A digit counts like a lowercase letter, so
         * "Step2Done" becomes "Step2 Done". A run of capitals is not split, because a capital that
         * follows another capital does not match.
         */
        fun eventName(event: BaseEvent): String =
            event.javaClass.simpleName.replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ")
    }
}
