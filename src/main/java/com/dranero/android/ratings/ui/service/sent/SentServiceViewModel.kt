package com.dranero.android.ratings.ui.service.sent

import androidx.lifecycle.ViewModel
import unnamed.RatingCase
import unnamed.RatingUseCase

/**
 * The confirmation once a rating is sent: what was rated.
 */
class SentServiceViewModel(
    private val ratingUseCase: RatingUseCase
) : ViewModel() {

    /** The rated case (its order number or ticket and its vendor), or null when none is loaded. */
    val ratedCase: RatingCase?
        get() = ratingUseCase.ratingCase
}
