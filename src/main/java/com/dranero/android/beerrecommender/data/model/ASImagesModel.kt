package com.dranero.android.beerrecommender.data.model

/** An image of a recommendation, keyed by the platform it is for ("APP"). */
data class ASImagesModel(val key: String, val value: String)
