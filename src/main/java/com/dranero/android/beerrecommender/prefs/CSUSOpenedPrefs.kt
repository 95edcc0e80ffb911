/*
 * Persists one CSUSOpened record per account and vendor pair as a JSON string in shared
 * preferences, using the Moshi adapter and editor supplied by SharedPreferencesUtil. save
 * serializes and writes, load reads and parses, and clear removes. All three build the same key,
 * so a record is found only with the account and vendor ids it was saved with.
 */
package com.dranero.android.beerrecommender.prefs

import android.content.SharedPreferences

import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.utils.SharedPreferencesUtil
import com.squareup.moshi.JsonAdapter

class CSUSOpenedPrefs(sharedPreferencesUtil: SharedPreferencesUtil) : CSUSOpenedPrefsInterface {
    private val csusOpenedKey = "csusOpenedKey"
    private val sharedPreferences: SharedPreferences = sharedPreferencesUtil.sharedPreferences
    private val adapter: JsonAdapter<CSUSOpened> = sharedPreferencesUtil.csusOpenedJsonAdapter
    private val editor: SharedPreferences.Editor = sharedPreferencesUtil.editor
    /**
     * Returned by load when parsing yields null, so load never returns null.
     */
    private val valueDefault = CSUSOpened(accountId = "", vendorId = "", date = 0L)

    /**
     * Plain concatenation: account "A1" and vendor "V2" give "csusOpenedKeyA1V2".
     */
    private fun concatenateKeys(accountId: String, vendorId: String) =
        csusOpenedKey + accountId + vendorId

    private fun toErase(accountId: String, vendorId: String) {
        concatenateKeys(accountId, vendorId).also {
            editor.remove(it)
            // commit writes synchronously, so the removal is stored before the call returns.
            editor.commit()
        }
    }

    private fun toRead(accountId: String, vendorId: String): String? {
        concatenateKeys(accountId, vendorId).also {
            return sharedPreferences.getString(it, null)
        }
    }

    private fun toWrite(json: String, accountId: String, vendorId: String) {
        concatenateKeys(accountId, vendorId).also {
            editor.putString(it, json)
            editor.commit()
        }
    }

    override fun clear(accountId: String, vendorId: String) {
        toErase(accountId = accountId, vendorId = vendorId)
    }

    override fun load(accountId: String, vendorId: String): CSUSOpened {
        // A missing key gives null, which toString turns into the text "null" before it reaches
        // the adapter.
        val json = toRead(accountId = accountId, vendorId = vendorId).toString()
        adapter.fromJson(json)?.also {
            return it
        }
        return valueDefault
    }

    override fun save(csusOpened: CSUSOpened) {
        adapter.toJson(csusOpened).also { json ->
            toWrite(
                json = json,
                accountId = csusOpened.accountId,
                vendorId = csusOpened.vendorId
            )
        }
    }
}
