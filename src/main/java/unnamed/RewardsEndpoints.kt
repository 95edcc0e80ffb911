package unnamed

import com.dranero.android.beesdatasource.datasource.common.Endpoints

/**
 * Endpoint set for rewards features. Every value is a non-null String, except
 * challengesWithPromotions. Each annotation key equals its property name.
 */
class RewardsEndpoints(
    @s3b("challengeAccept")
    val challengeAccept: String,

    @s3b("challengeComplete")
    val challengeComplete: String,

    @s3b("enrollment")
    val enrollment: String,

    @s3b("pointsToEarn")
    val pointsToEarn: String,

    @s3b("redeemables")
    val redeemables: String,

    @s3b("redeemablesMulticontract")
    val redeemablesMulticontract: String,

    @s3b("rewards")
    val rewards: String,

    @s3b("rewardsMulticontract")
    val rewardsMulticontract: String,

    @s3b("rewardsPhotoUpload")
    val rewardsPhotoUpload: String,

    @s3b("transactionsHistoryLoyalty")
    val transactionsHistoryLoyalty: String,

    @s3b("hub")
    val hub: String,

    @s3b("hubVendors")
    val hubVendors: String,

    @s3b("challenges")
    val challenges: String,

    @s3b("challengesMulticontract")
    val challengesMulticontract: String,

    @s3b("clubBHubChallenges")
    val clubBHubChallenges: String,

    @s3b("clubBHubChallengesMulticontract")
    val clubBHubChallengesMulticontract: String,

    @s3b("challengesFilters")
    val challengesFilters: String,

    @s3b("redeemablesFilters")
    val redeemablesFilters: String,

    @s3b("clubBHubCategoriesMulticontract")
    val clubBHubCategoriesMulticontract: String,

    @s3b("clubBHubCategories")
    val clubBHubCategories: String,

    @s3b("redeemableItems")
    val redeemableItems: String,

    @s3b("redeemableItemsFilters")
    val redeemableItemsFilters: String,

    @s3b("clubBHubRedeemableItems")
    val clubBHubRedeemableItems: String,

    @s3b("clubBHubRedeemable")
    val clubBHubRedeemable: String,

    @s3b("challengesWithPromotions")
    val challengesWithPromotions: ChallengesWithPromotions
) : Endpoints {
    // Compares all 25 properties. Any property added to the constructor must also be added here
    // and in hashCode, or equal objects can hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardsEndpoints) return false

        if (this.challengeAccept != other.challengeAccept) return false
        if (this.challengeComplete != other.challengeComplete) return false
        if (this.enrollment != other.enrollment) return false
        if (this.pointsToEarn != other.pointsToEarn) return false
        if (this.redeemables != other.redeemables) return false
        if (this.redeemablesMulticontract != other.redeemablesMulticontract) return false
        if (this.rewards != other.rewards) return false
        if (this.rewardsMulticontract != other.rewardsMulticontract) return false
        if (this.rewardsPhotoUpload != other.rewardsPhotoUpload) return false
        if (this.transactionsHistoryLoyalty != other.transactionsHistoryLoyalty) return false
        if (this.hub != other.hub) return false
        if (this.hubVendors != other.hubVendors) return false
        if (this.challenges != other.challenges) return false
        if (this.challengesMulticontract != other.challengesMulticontract) return false
        if (this.clubBHubChallenges != other.clubBHubChallenges) return false
        if (this.clubBHubChallengesMulticontract != other.clubBHubChallengesMulticontract) return false
        if (this.challengesFilters != other.challengesFilters) return false
        if (this.redeemablesFilters != other.redeemablesFilters) return false
        if (this.clubBHubCategoriesMulticontract != other.clubBHubCategoriesMulticontract) return false
        if (this.clubBHubCategories != other.clubBHubCategories) return false
        if (this.redeemableItems != other.redeemableItems) return false
        if (this.redeemableItemsFilters != other.redeemableItemsFilters) return false
        if (this.clubBHubRedeemableItems != other.clubBHubRedeemableItems) return false
        if (this.clubBHubRedeemable != other.clubBHubRedeemable) return false
        // Equality of this property relies on ChallengesWithPromotions' own equals.
        if (this.challengesWithPromotions != other.challengesWithPromotions) return false

        return true
    }

    // No null handling is needed because every property is non-null. Properties are folded in
    // declaration order with multiplier 31.
    override fun hashCode(): Int {
        var result = challengeAccept.hashCode()
        result = 31 * result + challengeComplete.hashCode()
        result = 31 * result + enrollment.hashCode()
        result = 31 * result + pointsToEarn.hashCode()
        result = 31 * result + redeemables.hashCode()
        result = 31 * result + redeemablesMulticontract.hashCode()
        result = 31 * result + rewards.hashCode()
        result = 31 * result + rewardsMulticontract.hashCode()
        result = 31 * result + rewardsPhotoUpload.hashCode()
        result = 31 * result + transactionsHistoryLoyalty.hashCode()
        result = 31 * result + hub.hashCode()
        result = 31 * result + hubVendors.hashCode()
        result = 31 * result + challenges.hashCode()
        result = 31 * result + challengesMulticontract.hashCode()
        result = 31 * result + clubBHubChallenges.hashCode()
        result = 31 * result + clubBHubChallengesMulticontract.hashCode()
        result = 31 * result + challengesFilters.hashCode()
        result = 31 * result + redeemablesFilters.hashCode()
        result = 31 * result + clubBHubCategoriesMulticontract.hashCode()
        result = 31 * result + clubBHubCategories.hashCode()
        result = 31 * result + redeemableItems.hashCode()
        result = 31 * result + redeemableItemsFilters.hashCode()
        result = 31 * result + clubBHubRedeemableItems.hashCode()
        result = 31 * result + clubBHubRedeemable.hashCode()
        result = 31 * result + challengesWithPromotions.hashCode()

        return result
    }

    // Some labels differ from the property names: acceptChallenge, completeChallenge,
    // challengesMultiContract and clubBHubChallengesMultiContract. Search logged output by these
    // labels, not by property name.
    override fun toString(): String {
        return "RewardsEndpoints(acceptChallenge=$challengeAccept, completeChallenge=$challengeComplete, enrollment=$enrollment, pointsToEarn=$pointsToEarn, redeemables=$redeemables, redeemablesMulticontract=$redeemablesMulticontract, rewards=$rewards, rewardsMulticontract=$rewardsMulticontract, rewardsPhotoUpload=$rewardsPhotoUpload, transactionsHistoryLoyalty=$transactionsHistoryLoyalty, hub=$hub, hubVendors=$hubVendors, challenges=$challenges, challengesMultiContract=$challengesMulticontract, clubBHubChallenges=$clubBHubChallenges, clubBHubChallengesMultiContract=$clubBHubChallengesMulticontract, challengesFilters=$challengesFilters, redeemablesFilters=$redeemablesFilters, clubBHubCategoriesMulticontract=$clubBHubCategoriesMulticontract, clubBHubCategories=$clubBHubCategories, redeemableItems=$redeemableItems, redeemableItemsFilters=$redeemableItemsFilters, clubBHubRedeemableItems=$clubBHubRedeemableItems, clubBHubRedeemable=$clubBHubRedeemable, challengesWithPromotions=$challengesWithPromotions)"
    }
}
