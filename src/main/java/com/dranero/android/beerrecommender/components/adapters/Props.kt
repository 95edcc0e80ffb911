package com.dranero.android.beerrecommender.components.adapters

/** Base of the data that a recommender view component renders. */
abstract class Props
