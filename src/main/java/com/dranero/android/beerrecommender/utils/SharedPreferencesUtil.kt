/*
 * Opens the recommenderPreferences preferences file and exposes it with a single editor plus Moshi
 * adapters. The adapters convert CardClicked and CSUSOpened to and from JSON, and the Moshi
 * instance uses RecommenderAdapterFactory.
 */
package com.dranero.android.beerrecommender.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.model.CardClicked
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.RecommenderAdapterFactory

/**
 * The lint check is suppressed because edit() is called below without commit or apply.
 */
@SuppressLint("CommitPrefEdits")
class SharedPreferencesUtil(context: Context) {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private var privateMode = 0
    private val moshi: Moshi = Moshi.Builder()
        .addLast(RecommenderAdapterFactory())
        .build()
    private val preferenceName = "recommenderPreferences"
    var sharedPreferences: SharedPreferences = context.getSharedPreferences(preferenceName, privateMode)
    /**
     * The editor is created once at construction and shared, so changes through it accumulate
     * until a caller commits or applies them.
     */
    var editor: SharedPreferences.Editor = sharedPreferences.edit()
    var cardClickedJsonAdapter: JsonAdapter<CardClicked> =
        moshi.adapter(CardClicked::class.java)
    var csusOpenedJsonAdapter: JsonAdapter<CSUSOpened> = moshi.adapter(CSUSOpened::class.java)
}
