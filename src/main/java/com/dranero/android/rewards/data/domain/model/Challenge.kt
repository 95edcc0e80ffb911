package com.dranero.android.rewards.data.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A rewards challenge of the account: what to do ([executionMethod]), its state and its SKUs.
 */
@Parcelize
data class Challenge(
    val id: String,
    val name: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val priority: Int = 0,
    val startDate: String? = null,
    val endDate: String? = null,
    var challengeStatus: ChallengeStatusEnum,
    val executionMethod: ExecutionMethodEnum,
    val tag: String? = null,
    val termsUrl: String? = null,
    val skus: List<Sku> = emptyList(),
    val stage: ChallengeStage,
    val stageTitle: String? = null,
    val progression: Progression,
    val execution: ChallengeExecution? = null,
    val challengePoints: Int = 0,
    val vendorId: String? = null,
    /** A photo challenge's sample photos: how the photo should and should not look. */
    val goodPhotoSample: String? = null,
    val badPhotoSample: String? = null
) : Parcelable {
    val challengeId: String get() = id
    val challengeTitle: String get() = name
    val challengeDescription: String? get() = description
    val imgUrl: String? get() = imageUrl
    val skuList: List<Sku> get() = skus
}
