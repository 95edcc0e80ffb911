package com.dranero.android.beerrecommender.core

import android.content.Context

/** The NewRelic calls of the recommender's performance trace. */
interface NewRelicInterface {
    fun recordCustomEvent(eventType: String, eventName: String, map: HashMap<String, Any>)
    fun startInteraction()
    fun endInteraction()
    fun initNewRelic(context: Context, token: String)
}
