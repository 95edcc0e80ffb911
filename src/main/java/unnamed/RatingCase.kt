/*
 * Carries one rating use case as a Gson-mapped record, with each property bound to a JSON key
 * through SerializedName. Only useCaseType has no default. The other strings default to empty or
 * null, and entryMethod defaults to HOME_SCREEN.
 */
package unnamed

import com.dranero.android.ratings.entities.UseCaseType
import com.dranero.android.ratings.enums.EntryMethod
import com.google.gson.annotations.SerializedName

/**
 * subject, client, category, commentResolution, total, orderNumber and status are var, so they can
 * change after construction and change what equals and hashCode return.
 */
data class RatingCase constructor(
    @SerializedName("useCaseType")
    val useCaseType: UseCaseType,

    @SerializedName("useCaseId")
    val useCaseId: String? = "",

    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,

    @SerializedName("updateDate")
    val updateDate: String? = null,

    @SerializedName("entryMethod")
    val entryMethod: EntryMethod = EntryMethod.HOME_SCREEN,

    @SerializedName("requestType")
    val requestType: String? = null,

    @SerializedName("vendorId")
    val vendorId: String? = "",

    @SerializedName("vendorName")
    val vendorName: String? = "",

    @SerializedName("subject")
    var subject: String? = "",

    @SerializedName("client")
    var client: String? = "",

    @SerializedName("category")
    var category: String? = "",

    @SerializedName("comments")
    var commentResolution: String? = "",

    @SerializedName("total")
    var total: String? = "",

    @SerializedName("orderNumber")
    var orderNumber: String? = "",

    @SerializedName("status")
    var status: String? = "",

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = "",

    @SerializedName("subcategoryName")
    val subcategoryName: String? = ""
) {
    /**
     * Lists every constructor property in declaration order; commentResolution prints under that
     * name even though its JSON key is comments.
     */
    override fun toString(): String =
        "RatingCase(" +
            "useCaseType=$useCaseType, " +
            "useCaseId=$useCaseId, " +
            "deliveryDate=$deliveryDate, " +
            "updateDate=$updateDate, " +
            "entryMethod=$entryMethod, " +
            "requestType=$requestType, " +
            "vendorId=$vendorId, " +
            "vendorName=$vendorName, " +
            "subject=$subject, " +
            "client=$client, " +
            "category=$category, " +
            "commentResolution=$commentResolution, " +
            "total=$total, " +
            "orderNumber=$orderNumber, " +
            "status=$status, " +
            "thumbnailUrl=$thumbnailUrl, " +
            "subcategoryName=$subcategoryName" +
            ")"
}
