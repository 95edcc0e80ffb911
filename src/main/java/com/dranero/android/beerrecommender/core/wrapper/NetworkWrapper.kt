package com.dranero.android.beerrecommender.core.wrapper

/** What the recommender's performance events read of the network layer. */
interface NetworkWrapper {
    /** The trace id of the last request the service factory sent. */
    fun getRequestTraceID(): String
}
