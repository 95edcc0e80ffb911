/*
 * Holds the rewards feature's endpoint strings, each read from the JSON key named in its
 * SerializedName annotation, plus a nested ChallengesWithPromotions value, and serves them as an
 * Endpoints implementation. Equality, hashing and the text form are written out by hand over all
 * 25 properties, in constructor order. A property added to the constructor must also be added to
 * equals, hashCode and toString, or two instances differing only in it would compare equal, hash
 * alike and print alike.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.Endpoints
import com.google.gson.annotations.SerializedName

/**
 * Several keys come in a plain and a Multicontract form, such as rewards and rewardsMulticontract;
 * both are kept, and this class does not choose between them.
 */
class RewardsEndpoints(
    @SerializedName("challengeAccept")
    val challengeAccept: String,

    @SerializedName("challengeComplete")
    val challengeComplete: String,

    @SerializedName("enrollment")
    val enrollment: String,

    @SerializedName("pointsToEarn")
    val pointsToEarn: String,

    @SerializedName("redeemables")
    val redeemables: String,

    @SerializedName("redeemablesMulticontract")
    val redeemablesMulticontract: String,

    @SerializedName("rewards")
    val rewards: String,

    @SerializedName("rewardsMulticontract")
    val rewardsMulticontract: String,

    @SerializedName("rewardsPhotoUpload")
    val rewardsPhotoUpload: String,

    @SerializedName("transactionsHistoryLoyalty")
    val transactionsHistoryLoyalty: String,

    @SerializedName("hub")
    val hub: String,

    @SerializedName("hubVendors")
    val hubVendors: String,

    @SerializedName("challenges")
    val challenges: String,

    @SerializedName("challengesMulticontract")
    val challengesMulticontract: String,

    @SerializedName("clubBHubChallenges")
    val clubBHubChallenges: String,

    @SerializedName("clubBHubChallengesMulticontract")
    val clubBHubChallengesMulticontract: String,

    @SerializedName("challengesFilters")
    val challengesFilters: String,

    @SerializedName("redeemablesFilters")
    val redeemablesFilters: String,

    @SerializedName("clubBHubCategoriesMulticontract")
    val clubBHubCategoriesMulticontract: String,

    @SerializedName("clubBHubCategories")
    val clubBHubCategories: String,

    @SerializedName("redeemableItems")
    val redeemableItems: String,

    @SerializedName("redeemableItemsFilters")
    val redeemableItemsFilters: String,

    @SerializedName("clubBHubRedeemableItems")
    val clubBHubRedeemableItems: String,

    @SerializedName("clubBHubRedeemable")
    val clubBHubRedeemable: String,

    @SerializedName("challengesWithPromotions")
    val challengesWithPromotions: ChallengesWithPromotions
) : Endpoints {
    // Compares field by field and returns at the first difference, so the cost grows with how many
    // leading fields match.
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without any field checks.
        if (this === other) return true
        // Null or any other type is never equal; this check also smart-casts other to
        // RewardsEndpoints for the comparisons below.
        if (other !is RewardsEndpoints) return false

        // Strings compare by content through ==, not by identity.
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
        // The nested value is compared with its own equals, so equality here is by content only if
        // ChallengesWithPromotions defines equals that way; otherwise it falls back to identity.
        if (this.challengesWithPromotions != other.challengesWithPromotions) return false

        return true
    }

    // Folds the 25 hashes in constructor order with the multiply-by-31 step, over exactly the
    // fields equals checks, so equal instances hash alike.
    override fun hashCode(): Int {
        // Seeded with the first field's hash; if only challengeAccept differed, the results would
        // differ by that hash difference times 31 to the 24th power, wrapped to Int.
        var result = challengeAccept.hashCode()
        // Int overflow in 31 * result wraps silently, which keeps the result an Int without
        // failing.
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
        // Uses the nested object's hashCode, which has to agree with its equals for the contract
        // to hold here.
        result = 31 * result + challengesWithPromotions.hashCode()

        return result
    }

    // Prints every property, but some labels differ from the property names: challengeAccept
    // appears as acceptChallenge, challengeComplete as completeChallenge and
    // challengesMulticontract as challengesMultiContract, so search output by these labels.
    override fun toString(): String {
        return "RewardsEndpoints(acceptChallenge=$challengeAccept, completeChallenge=$challengeComplete, enrollment=$enrollment, pointsToEarn=$pointsToEarn, redeemables=$redeemables, redeemablesMulticontract=$redeemablesMulticontract, rewards=$rewards, rewardsMulticontract=$rewardsMulticontract, rewardsPhotoUpload=$rewardsPhotoUpload, transactionsHistoryLoyalty=$transactionsHistoryLoyalty, hub=$hub, hubVendors=$hubVendors, challenges=$challenges, challengesMultiContract=$challengesMulticontract, clubBHubChallenges=$clubBHubChallenges, clubBHubChallengesMultiContract=$clubBHubChallengesMulticontract, challengesFilters=$challengesFilters, redeemablesFilters=$redeemablesFilters, clubBHubCategoriesMulticontract=$clubBHubCategoriesMulticontract, clubBHubCategories=$clubBHubCategories, redeemableItems=$redeemableItems, redeemableItemsFilters=$redeemableItemsFilters, clubBHubRedeemableItems=$clubBHubRedeemableItems, clubBHubRedeemable=$clubBHubRedeemable, challengesWithPromotions=$challengesWithPromotions)"
    }
}
