package unnamed

import com.google.gson.annotations.SerializedName

/** The enrolment page of an account not yet enrolled: the tier to join, the page's texts, colours, benefits and button. */
data class ChallengeStatusResponse(
    @SerializedName("points") val points: String?,
    @SerializedName("termsAndConditions") val termsAndConditions: EnrollmentTermsAndConditionsRemote?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("bgColor") val bgColor: String,
    @SerializedName("titleTextColor") val titleTextColor: String,
    @SerializedName("subtitleTextColor") val subtitleTextColor: String,
    @SerializedName("content") val content: EnrollmentContentRemote?,
    @SerializedName("footer") val footer: EnrollmentFooterRemote
)
