package com.dranero.android.rewards.data.domain.model

/** The photo whose compression started for a challenge (its file path). */
data class PhotoCompressEventData(val challengeId: String, val path: String)
