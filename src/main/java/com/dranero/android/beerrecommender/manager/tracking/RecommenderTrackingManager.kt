/*
 * Tracks one recommendation request at a time. onRequestStart records the start time and makes the
 * idling resource busy. setRecommendation supplies the use case that later logs and event names
 * carry. onRequestFinish or onRequestError releases the idling resource. The start time and
 * recommendation are mutable fields shared by every call, so each onRequestStart needs one
 * matching decrement to return the idling count to idle.
 */
package com.dranero.android.beerrecommender.manager.tracking

import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.beerrecommender.core.PerformanceTrace
import com.dranero.android.beerrecommender.core.logs.RecommenderLogger
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.extensions.convertToCustomEvent
import java.util.Date

/**
 * A request's tracking as `RecommenderViewModel` does it: a start counts on the idling resource
 * until the request finishes or fails, and each step sends its AlgoSelling performance event with
 * the time since the start.
 */
class RecommenderTrackingManager(
    private val logger: RecommenderLogger,
    private val countingIdlingResource: CountingIdlingResource
) : TrackingManager {

    /**
     * Stays the class name until setTag replaces it.
     */
    private var tag: String = TAG
    private var recommendation: ASRecommendationModel? = null
    /**
     * Epoch milliseconds from the last onRequestStart; success and error subtract it from the
     * current time, e.g. a start at 1000 and an error at 1350 report 350.
     */
    private var startTimeOfRequest: Long = 0L

    /**
     * Falls back to QUICK_ORDER while no recommendation is set, such as before setRecommendation
     * or after onDataCleared, so logs and event names always have a use case.
     */
    private val useCase: ASUseCaseEnum
        get() = recommendation?.useCase ?: ASUseCaseEnum.QUICK_ORDER

    override fun setTag(tag: String) {
        this.tag = tag
    }

    override fun onTrackActionWithLog(action: (RecommenderLogger) -> Unit) {
        action(logger)
    }

    override fun onRequestStart() {
        startTimeOfRequest = Date().time
        // Keeps Espresso tests waiting until this request finishes or fails.
        countingIdlingResource.increment()
        logger.debug(tag, "$useCase request start")
    }

    override fun setRecommendation(recommendation: ASRecommendationModel) {
        this.recommendation = recommendation
    }

    override fun onRequestSuccess() {
        logger.debug(tag, "$useCase handleResponse")
        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            useCase.convertToCustomEvent("DataLoadSuccess"),
            mapOf("totalTimeElapsed" to Date().time - startTimeOfRequest)
        )
    }

    override fun onRequestFinish() {
        PerformanceTrace.sendCustomEvent("AlgoSelling", useCase.convertToCustomEvent("DataLoadComplete"))
        // Balances the increment made in onRequestStart.
        countingIdlingResource.decrement()
    }

    override fun onRequestError(error: Throwable) {
        logger.error(tag, error.message, error)
        PerformanceTrace.sendCustomEvent(
            "AlgoSelling",
            useCase.convertToCustomEvent("DataLoadError"),
            mapOf("totalTimeElapsed" to Date().time - startTimeOfRequest)
        )
        // The error path releases the idling count itself as well.
        countingIdlingResource.decrement()
    }

    override fun onDataCleared() {
        // Later events fall back to QUICK_ORDER from here on.
        recommendation = null
        logger.debug(tag, "clearCache")
    }

    private companion object {
        const val TAG = "RecommenderTrackingManager"
    }
}
