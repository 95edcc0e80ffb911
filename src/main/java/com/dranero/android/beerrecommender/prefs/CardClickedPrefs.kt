/*
 * Keeps a single CardClicked record as JSON under one fixed key in shared preferences, so each
 * save replaces the previous record whatever its contents. Serialization goes through the Moshi
 * adapter from SharedPreferencesUtil, and writes and removals are committed synchronously.
 */
package com.dranero.android.beerrecommender.prefs

import android.content.SharedPreferences

import com.dranero.android.beerrecommender.model.CardClicked
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import com.squareup.moshi.JsonAdapter

import java.io.IOException

class CardClickedPrefs(sharedPreferencesUtil: SharedPreferencesUtil) :
    CardClickedPrefsInterface {
    private val cardClickedKey = "cardClickedKey"
    private val sharedPreferences: SharedPreferences = sharedPreferencesUtil.sharedPreferences
    private val adapter: JsonAdapter<CardClicked> = sharedPreferencesUtil.cardClickedJsonAdapter
    private val editor: SharedPreferences.Editor = sharedPreferencesUtil.editor

    private fun toErase() {
        cardClickedKey.also {
            editor.remove(it)
            editor.commit()
        }
    }

    private fun toRead(): String? {
        cardClickedKey.also {
            return sharedPreferences.getString(it, null)
        }
    }

    private fun toWrite(json: String) {
        cardClickedKey.also {
            editor.putString(it, json)
            editor.commit()
        }
    }

    override fun clear() {
        toErase()
    }

    /**
     * Declared for Java callers because Moshi's fromJson(String) can throw IOException. The result
     * is null when the adapter yields null.
     */
    @Throws(IOException::class)
    override fun load(): CardClicked? =
        toRead().toString().run {
            adapter.fromJson(this)
        }

    override fun save(cardClicked: CardClicked) {
        adapter.toJson(cardClicked).also { json ->
            toWrite(json = json)
        }
    }
}
