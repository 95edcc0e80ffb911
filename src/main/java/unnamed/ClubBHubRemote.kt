/*
 * Holds a hub response read through Gson, with each property under its own name as the JSON key:
 * account id, tier, balance, terms, a header, and an optional bank and benefits banner. Equality,
 * hashing and the string form are written by hand over all seven fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ClubBHubRemote(
    @SerializedName("beesAccountId")
    var beesAccountId: String,

    @SerializedName("tier")
    var tier: String,

    @SerializedName("balance")
    var balance: Int,

    @SerializedName("termsAndConditions")
    var termsAndConditions: TermsAndConditionsRemote,

    @SerializedName("beesBank")
    var beesBank: BankRemote?,

    @SerializedName("benefitsBanner")
    var benefitsBanner: BenefitsBannerRemote?,

    @SerializedName("hubHeader")
    var hubHeader: HubHeaderRemote
) {

    /**
     * Compares the seven fields in declaration order and returns false at the first mismatch; the
     * nested types' own equals decide their fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubBHubRemote) return false

        if (beesAccountId != other.beesAccountId) return false
        if (tier != other.tier) return false
        if (balance != other.balance) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (beesBank != other.beesBank) return false
        if (benefitsBanner != other.benefitsBanner) return false
        if (hubHeader != other.hubHeader) return false

        return true
    }

    /**
     * Folds the fields in the same order with multiplier 31, and a null bank or banner adds 0.
     * Objects that are equal here therefore get the same hash.
     */
    override fun hashCode(): Int {
        var result = beesAccountId.hashCode()
        result = 31 * result + tier.hashCode()
        result = 31 * result + balance
        result = 31 * result + termsAndConditions.hashCode()
        result = 31 * result + (beesBank?.hashCode() ?: 0)
        result = 31 * result + (benefitsBanner?.hashCode() ?: 0)
        result = 31 * result + hubHeader.hashCode()
        return result
    }

    /**
     * The hubHeader value is printed under the label "header".
     */
    override fun toString(): String {
        return "ClubBHubRemote(beesAccountId=$beesAccountId, tier=$tier, balance=$balance, termsAndConditions=$termsAndConditions, beesBank=$beesBank, benefitsBanner=$benefitsBanner, header=$hubHeader)"
    }
}
