/*
 * Declares one method for each generated Segment analytics type that callers need to build. Each
 * method returns that type's Builder, so callers get builders through this interface rather than
 * constructing the generated classes themselves. The list covers product cart events, filter and
 * sort actions, reward challenge and redemption screens, card, button, link and carousel
 * interactions, and several item types, such as the variant and filter-category items. Callers
 * fill in the builder and build the event. Whether a call returns a new builder each time is left
 * to the implementation.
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

interface SegmentEventFactory {
    fun newVariantsTypesItem16(): VariantsTypesItem16.Builder
    /**
     * Builder for the quantity-edit event. productAdded and productRemoved below return the
     * builders for the matching add and removal events.
     */
    fun newProductQuantityEdited(): ProductQuantityEdited.Builder
    fun buttonClicked(): ButtonClicked.Builder
    fun newChallengeCardViewed(): ChallengeCardViewed.Builder
    fun cardViewed(): CardViewed.Builder
    fun newRewardsHubViewed(): RewardsHubViewed.Builder
    fun newSortClicked(): SortClicked.Builder
    /**
     * The filter-category item builders, here and in newFilterCategoriesAppliedItem2, sit next to
     * filterClicked and newProductListFiltered, which return the filter event builders.
     */
    fun newFilterCategoriesAvailableItem(): FilterCategoriesAvailableItem.Builder
    fun filterClicked(): FilterClicked.Builder
    fun newFilterCategoriesAppliedItem2(): FilterCategoriesAppliedItem2.Builder
    /**
     * The challenge builders (card viewed or clicked, details viewed, accepted, submitted,
     * submission successful or failed) each return a separate generated type.
     */
    fun newChallengeSubmissionSuccessful(): ChallengeSubmissionSuccessful.Builder
    fun newChallengeSubmissionFailed(): ChallengeSubmissionFailed.Builder
    fun newRewardsRedemptionListViewed(): RewardsRedemptionListViewed.Builder
    fun newRedemptionCardClicked(): RedemptionCardClicked.Builder
    fun newCarouselInteraction(): CarouselInteraction.Builder
    fun linkClicked(): LinkClicked.Builder
    fun newChallengeAccepted(): ChallengeAccepted.Builder
    fun newListSorted(): ListSorted.Builder
    fun newRewardsAlertDisplayed(): RewardsAlertDisplayed.Builder
    fun newVariantsTypesItem12(): VariantsTypesItem12.Builder
    fun productAdded(): ProductAdded.Builder
    fun productRemoved(): ProductRemoved.Builder
    fun newChallengeCardClicked(): ChallengeCardClicked.Builder
    fun newPromotionViewed(): PromotionViewed.Builder
    fun newChallengeDetailsViewed(): ChallengeDetailsViewed.Builder
    fun newChallengeSubmitted(): ChallengeSubmitted.Builder
    fun newMainCategoryTileClicked(): MainCategoryTileClicked.Builder
    fun newProductListFiltered(): ProductListFiltered.Builder
    fun newRewardsChallengeListViewed(): RewardsChallengeListViewed.Builder
    fun newVariantsTypesItem15(): VariantsTypesItem15.Builder
    fun newRedemptionCardViewed(): RedemptionCardViewed.Builder
}
