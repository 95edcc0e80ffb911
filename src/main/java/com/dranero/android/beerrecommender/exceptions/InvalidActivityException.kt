package com.dranero.android.beerrecommender.exceptions

/** Thrown where a recommender view model is asked for without an activity to keep it. */
class InvalidActivityException(
    message: String = "A FragmentActivity is needed to keep the recommender's view model"
) : Exception(message)
