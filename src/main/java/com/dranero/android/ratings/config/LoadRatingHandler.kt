/*
 * Picks which rating to fetch from cached app state, fetches it on the IO scheduler and starts a
 * screen for it on the UI scheduler; errors go to the text-input listener as a message.
 */
package com.dranero.android.ratings.config

import android.annotation.SuppressLint
import com.dranero.android.ratings.entities.RatingView
import io.reactivex.Single
import unnamed.ActivityStarter
import unnamed.AppCacheStore
import unnamed.RatingUseCase
import unnamed.SchedulersFacade
import unnamed.TextInputListener

class LoadRatingHandler(
    private val schedulersFacade: SchedulersFacade,
    private val ratingsLog: TextInputListener,
    private val ratingUseCase: RatingUseCase,
    private val activityStart: ActivityStarter
) {

    fun createRatingSource(): Single<RatingView> {
        // With rating enabled, a cached rating case selects one specific rating and its absence
        // selects the pending ones; with rating disabled, all ratings are fetched.
        return if (AppCacheStore.isRatingEnabled) {
            AppCacheStore.ratingCase
                ?.let { ratingUseCase.getSpecificRating(it) }
                ?: ratingUseCase.getPendingRatings()
        } else {
            ratingUseCase.getRatings()
        }
    }

    @SuppressLint("CheckResult")
    fun loadRating() {
        // The Single becomes an Observable only so skipWhile can drop a result whose question is
        // null, in which case nothing starts and no error is reported.
        createRatingSource()
            .subscribeOn(schedulersFacade.io())
            .observeOn(schedulersFacade.ui())
            .toObservable()
            .skipWhile { it.question == null }
            .subscribe({
                activityStart.start(it)
            }, {
                ratingsLog.onTextSubmitted(it.localizedMessage ?: "")
            })
    }
}
