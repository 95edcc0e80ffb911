package unnamed

import com.google.gson.annotations.SerializedName

/** A challenge as the challenge service sends it. */
data class ChallengeRemote(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("priority") val priority: Double?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("status") val status: String,
    @SerializedName("executionMethod") val executionMethod: String,
    @SerializedName("tag") val tag: String?,
    @SerializedName("termsUrl") val termsUrl: String?,
    @SerializedName("skus") val skus: List<SkuRemote>?,
    @SerializedName("legacySkus") val legacySkus: List<SkuRemoteLegacy>?,
    @SerializedName("stage") val stage: ChallengeStageRemote,
    @SerializedName("stageTitle") val stageTitle: String?,
    @SerializedName("progression") val progression: ProgressionRemote?,
    @SerializedName("currentValue") val currentValue: Number?,
    @SerializedName("targetValue") val targetValue: Number?,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("goodPhotoSample") val goodPhotoSample: String? = null,
    @SerializedName("badPhotoSample") val badPhotoSample: String? = null
)
