package unnamed

import com.google.gson.annotations.SerializedName

/** The enrolment page of an account not yet enrolled. */
data class ChallengeStatusResponse(
    @SerializedName("points") val points: String?,
    @SerializedName("termsAndConditions") val termsAndConditions: EnrollmentTermsAndConditionsRemote?
)
