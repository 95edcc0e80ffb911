package unnamed

import com.google.gson.annotations.SerializedName

/** The rules text of a challenge. */
data class ChallengeRulesResponse(
    @SerializedName("rules") val rules: String?
)
