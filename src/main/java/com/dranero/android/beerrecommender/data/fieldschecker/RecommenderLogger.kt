package com.dranero.android.beerrecommender.data.fieldschecker

import com.dranero.android.beerrecommender.data.model.fieldschecker.NullFieldsLogData

/** Reports a recommendation entry that came without a required field. */
interface RecommenderLogger {
    fun logNewRelic(logData: NullFieldsLogData)
}
