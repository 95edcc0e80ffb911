/*
 * Lists the stage names a challenge's stage value can hold; each value string equals the
 * constant's name.
 */
package com.dranero.android.rewards.data.domain.model

enum class ChallengeStageEnum(val value: String) {
    NEW("NEW"),
    ENDING("ENDING"),
    NORMAL("NORMAL")
}
