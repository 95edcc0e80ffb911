/*
 * Converts remote challenge records into domain Challenge objects. toValidChallenges keeps only
 * records whose status and execution method each match some enum value, then maps each one with
 * toChallenge, and firstActiveChallenge takes the first of those that is not EXPIRED. The
 * isMultiContract flag is passed down to mapSkus, which picks between the skus and legacySkus
 * lists.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.Challenge
import com.dranero.android.rewards.data.domain.model.ChallengeExecution
import com.dranero.android.rewards.data.domain.model.ChallengeStage
import com.dranero.android.rewards.data.domain.model.ChallengeStatusEnum
import com.dranero.android.rewards.data.domain.model.ExecutionMethodEnum
import com.dranero.android.rewards.data.domain.model.Progression
import com.dranero.android.rewards.data.domain.model.Sku

fun List<ChallengeRemote>.toValidChallenges(
    isMultiContract: Boolean,
): List<Challenge> {
    return this
        .filter { challenge ->
            ChallengeStatusEnum.values().find { status -> challenge.status == status.value } != null &&
                ExecutionMethodEnum.values()
                    .find { method -> challenge.executionMethod == method.value } != null
        }
        .map { it.toChallenge(isMultiContract) }
}

fun List<ChallengeRemote>.firstActiveChallenge(
    isMultiContract: Boolean,
): Challenge {
    // Throws NoSuchElementException when no record passes the filter or every remaining challenge
    // is EXPIRED.
    return toValidChallenges(isMultiContract).first { it.challengeStatus != ChallengeStatusEnum.EXPIRED }
}

fun ChallengeRemote.toChallenge(
    isMultiContract: Boolean,
): Challenge {
    // A null priority makes the !! throw, and missing points become 0. Progression comes from the
    // remote progression when it is present; otherwise it is built from currentValue and
    // targetValue, each defaulting to 0.0, so a record with neither gives actual 0.0 and goal 0.0.
    // mapSkus runs twice, once for skus and once for execution.
    return Challenge(
        id = id,
        name = name,
        description = description,
        imageUrl = imageUrl,
        priority = priority!!.toInt(),
        startDate = startDate,
        endDate = endDate,
        challengeStatus = enumValueOf<ChallengeStatusEnum>(status),
        executionMethod = enumValueOf<ExecutionMethodEnum>(executionMethod),
        tag = tag,
        termsUrl = termsUrl,
        skus = mapSkus(
            isMultiContract = isMultiContract
        ),
        stage = stage.toChallengeStage(),
        execution = ChallengeExecution(sku = mapSkus(isMultiContract = isMultiContract)),
        stageTitle = stageTitle,
        challengePoints = points ?: 0,
        goodPhotoSample = goodPhotoSample,
        badPhotoSample = badPhotoSample,
        progression = progression?.toProgression() ?: Progression(
            actual = currentValue?.toDouble() ?: 0.0,
            goal = targetValue?.toDouble() ?: 0.0,
        ),
    )
}

/**
 * Maps the SKU list of this [ChallengeRemote]: the multi-contract SKUs when [isMultiContract] is true,
 * the legacy SKUs otherwise, or an empty list when they are missing.
 */
private fun ChallengeRemote.mapSkus(
    isMultiContract: Boolean,
): List<Sku> {
    return if (isMultiContract) {
        skus?.map { SkuRemoteMapper.toSku(it) } ?: emptyList()
    } else {
        legacySkus?.map { it.toSku() } ?: emptyList()
    } }

/**
 * Copies value and remainingDays into the domain stage.
 */
private fun ChallengeStageRemote.toChallengeStage(): ChallengeStage {
    return ChallengeStage(
        value = value,
        remainingDays = remainingDays,
    )
}

/**
 * Copies current and goal across as they are, unlike the fallback in toChallenge, which converts
 * and defaults them.
 */
private fun ProgressionRemote.toProgression(): Progression {
    return Progression(
        actual = current,
        goal = goal,
    )
}
