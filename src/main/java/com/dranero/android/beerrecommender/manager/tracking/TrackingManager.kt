package com.dranero.android.beerrecommender.manager.tracking

import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel

/** Logs, performance events and the idling count of a screen's recommendation requests. */
interface TrackingManager {
    /** The tag that the manager's log lines carry. */
    fun setTag(tag: String)

    /** Runs an action that logs through the recommender's logger. */
    fun onTrackActionWithLog(action: (RecommenderLogger) -> Unit)

    fun onRequestStart()

    /** The recommendation that the request answered, whose use case the events name. */
    fun setRecommendation(recommendation: ASRecommendationModel)

    fun onRequestSuccess()

    fun onRequestFinish()

    fun onRequestError(error: Throwable)

    fun onDataCleared()
}
