/*
 * Drives the rating screen through the states Rating, Sending, Sent and Failed, exposed as
 * LiveData. start shows the given view at once unless its status is NOT_LOADED; in that case it
 * fetches the view on the io scheduler and posts it on the ui scheduler. submit and skip both go
 * through send, which tracks the attempt and then its completion or failure around the use case's
 * submit call. Every error, from loading or from sending, goes through fail, which logs the
 * message and moves to Failed. All subscriptions are disposed when the view model is cleared.
 */
package com.dranero.android.ratings.ui.service.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranero.android.ratings.entities.Option
import com.dranero.android.ratings.entities.RatingView
import com.dranero.android.ratings.entities.Status
import io.reactivex.disposables.CompositeDisposable
import unnamed.NextGenRatingTracking
import unnamed.RatingUseCase
import unnamed.SchedulersFacade
import unnamed.TextInputListener

/**
 * The rating screen: the rating to give (loaded here when the prompt came without its question),
 * then its submission, rated or skipped.
 */
class RatingServiceViewModel(
    private val ratingUseCase: RatingUseCase,
    private val schedulersFacade: SchedulersFacade,
    private val ratingsLog: TextInputListener,
    private val tracking: NextGenRatingTracking
) : ViewModel() {

    sealed class State {
        data class Rating(val ratingView: RatingView) : State()
        object Sending : State()
        object Sent : State()
        data class Failed(val message: String) : State()
    }

    private val disposables = CompositeDisposable()
    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    fun start(ratingView: RatingView) {
        tracking.trackRatingModelViewed()
        if (ratingView.status != Status.NOT_LOADED) {
            _state.value = State.Rating(ratingView)
            return
        }
        disposables.add(
            ratingUseCase.getRatingView()
                .subscribeOn(schedulersFacade.io())
                .observeOn(schedulersFacade.ui())
                .subscribe({ _state.value = State.Rating(it) }, { fail(it) })
        )
    }

    /**
     * Blank or whitespace-only comments are sent as null, and only each option's key is sent.
     */
    fun submit(score: Int, comment: String?, options: List<Option>) =
        send(skipped = false, comment = comment?.takeIf { it.isNotBlank() }, score = score, options = options.map { it.optionKey })

    fun skip() = send(skipped = true, comment = null, score = null, options = null)

    private fun send(skipped: Boolean, comment: String?, score: Int?, options: List<String>?) {
        _state.value = State.Sending
        tracking.trackDeliveryRatingSubmitted(options, null, comment, score, null, null)
        try {
            disposables.add(
                ratingUseCase.submitRating(skipped, comment, score, options).subscribe({
                    tracking.trackDeliveryRatingSubmissionCompleted(options, null, comment, score, null, null)
                    _state.value = State.Sent
                }, {
                    tracking.trackDeliveryRatingSubmissionFailed(options, it.message, null, comment, score, null, null)
                    fail(it)
                })
            )
        } catch (error: RuntimeException) {
            // The use case refuses at once when no rating case or config is loaded.
            fail(error)
        }
    }

    private fun fail(error: Throwable) {
        // localizedMessage may be null, so the exception's toString is used instead; the same text
        // goes to the log listener and into Failed.
        val message = error.localizedMessage ?: error.toString()
        ratingsLog.onTextSubmitted(message)
        _state.value = State.Failed(message)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
