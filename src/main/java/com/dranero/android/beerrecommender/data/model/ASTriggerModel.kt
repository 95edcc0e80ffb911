package com.dranero.android.beerrecommender.data.model

/**
 * A recommendation's trigger: the event ([eventName], a `CSUSTrigger` name) on which the popup may
 * open, and the threshold ([keyName], [value]) that event must reach.
 */
data class ASTriggerModel(
    val eventName: String,
    val keyName: String,
    val value: String
)
