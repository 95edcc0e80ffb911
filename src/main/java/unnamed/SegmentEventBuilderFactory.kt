/*
 * Supplies builders for the com.segment.generated types, with one factory method per type,
 * implementing SegmentEventFactory. The factory has no fields, so its methods are independent of
 * one another. They can be called in any order, any number of times, from one shared instance.
 * Each call constructs a brand-new Builder and leaves the caller to populate and build it. Nothing
 * is cached or reused between calls.
 */
package unnamed

import com.segment.generated.ButtonClicked
import com.segment.generated.CardViewed
import com.segment.generated.CarouselInteraction
import com.segment.generated.ChallengeAccepted
import com.segment.generated.ChallengeCardClicked
import com.segment.generated.ChallengeCardViewed
import com.segment.generated.ChallengeDetailsViewed
import com.segment.generated.ChallengeSubmissionFailed
import com.segment.generated.ChallengeSubmissionSuccessful
import com.segment.generated.ChallengeSubmitted
import com.segment.generated.FilterCategoriesAppliedItem2
import com.segment.generated.FilterCategoriesAvailableItem
import com.segment.generated.FilterClicked
import com.segment.generated.LinkClicked
import com.segment.generated.ListSorted
import com.segment.generated.MainCategoryTileClicked
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListFiltered
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.PromotionViewed
import com.segment.generated.RedemptionCardClicked
import com.segment.generated.RedemptionCardViewed
import com.segment.generated.RewardsAlertDisplayed
import com.segment.generated.RewardsChallengeListViewed
import com.segment.generated.RewardsHubViewed
import com.segment.generated.RewardsRedemptionListViewed
import com.segment.generated.SortClicked
import com.segment.generated.VariantsTypesItem12
import com.segment.generated.VariantsTypesItem15
import com.segment.generated.VariantsTypesItem16

/**
 * Stateless, with 31 one-line overrides, each calling the matching Builder constructor.
 */
class SegmentEventBuilderFactory : SegmentEventFactory {
    /**
     * A new builder per call, so two events tracked back to back never share a half-filled
     * builder.
     */
    override fun buttonClicked(): ButtonClicked.Builder = ButtonClicked.Builder()

    override fun cardViewed(): CardViewed.Builder = CardViewed.Builder()

    override fun newCarouselInteraction(): CarouselInteraction.Builder = CarouselInteraction.Builder()

    override fun linkClicked(): LinkClicked.Builder = LinkClicked.Builder()

    override fun newListSorted(): ListSorted.Builder = ListSorted.Builder()

    override fun newMainCategoryTileClicked(): MainCategoryTileClicked.Builder = MainCategoryTileClicked.Builder()

    override fun newProductQuantityEdited(): ProductQuantityEdited.Builder = ProductQuantityEdited.Builder()

    /**
     * productAdded and productRemoved keep the interface's unprefixed names; renaming either here
     * breaks the override unless SegmentEventFactory changes too.
     */
    override fun productAdded(): ProductAdded.Builder = ProductAdded.Builder()

    override fun productRemoved(): ProductRemoved.Builder = ProductRemoved.Builder()

    override fun filterClicked(): FilterClicked.Builder = FilterClicked.Builder()

    override fun newProductListFiltered(): ProductListFiltered.Builder = ProductListFiltered.Builder()

    override fun newPromotionViewed(): PromotionViewed.Builder = PromotionViewed.Builder()

    override fun newSortClicked(): SortClicked.Builder = SortClicked.Builder()

    /**
     * Filter category builders come out the same way; each call yields a separate builder, so
     * filling several entries needs one call per entry.
     */
    override fun newFilterCategoriesAvailableItem(): FilterCategoriesAvailableItem.Builder = FilterCategoriesAvailableItem.Builder()

    override fun newFilterCategoriesAppliedItem2(): FilterCategoriesAppliedItem2.Builder = FilterCategoriesAppliedItem2.Builder()

    /**
     * The numeric suffixes follow the generated class names as they stand; each method must return
     * the Builder of exactly the class its name carries.
     */
    override fun newVariantsTypesItem15(): VariantsTypesItem15.Builder = VariantsTypesItem15.Builder()

    override fun newVariantsTypesItem16(): VariantsTypesItem16.Builder = VariantsTypesItem16.Builder()

    override fun newVariantsTypesItem12(): VariantsTypesItem12.Builder = VariantsTypesItem12.Builder()

    /**
     * The rewards and challenge methods from here on follow the same pattern: no arguments, no
     * state, a new Builder each time.
     */
    override fun newRewardsChallengeListViewed(): RewardsChallengeListViewed.Builder = RewardsChallengeListViewed.Builder()

    override fun newRewardsHubViewed(): RewardsHubViewed.Builder = RewardsHubViewed.Builder()

    override fun newChallengeCardViewed(): ChallengeCardViewed.Builder = ChallengeCardViewed.Builder()

    override fun newChallengeCardClicked(): ChallengeCardClicked.Builder = ChallengeCardClicked.Builder()

    override fun newChallengeDetailsViewed(): ChallengeDetailsViewed.Builder = ChallengeDetailsViewed.Builder()


    /**
     * ChallengeSubmitted, ChallengeSubmissionFailed and ChallengeSubmissionSuccessful are three
     * distinct generated types, each with its own method here.
     */
    override fun newChallengeSubmitted(): ChallengeSubmitted.Builder = ChallengeSubmitted.Builder()

    override fun newChallengeSubmissionFailed(): ChallengeSubmissionFailed.Builder = ChallengeSubmissionFailed.Builder()


    override fun newRewardsRedemptionListViewed(): RewardsRedemptionListViewed.Builder = RewardsRedemptionListViewed.Builder()

    override fun newChallengeSubmissionSuccessful(): ChallengeSubmissionSuccessful.Builder = ChallengeSubmissionSuccessful.Builder()

    override fun newRedemptionCardViewed(): RedemptionCardViewed.Builder = RedemptionCardViewed.Builder()

    override fun newRewardsAlertDisplayed(): RewardsAlertDisplayed.Builder = RewardsAlertDisplayed.Builder()

    override fun newRedemptionCardClicked(): RedemptionCardClicked.Builder = RedemptionCardClicked.Builder()

    /**
     * Last override; the class is not abstract, so every method added to SegmentEventFactory needs
     * a matching override here.
     */
    override fun newChallengeAccepted(): ChallengeAccepted.Builder = ChallengeAccepted.Builder()
}
