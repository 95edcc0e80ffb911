/*
 * Stores a single last-clicked card; load may return null.
 */
package com.dranero.android.beerrecommender.prefs

import com.dranero.android.beerrecommender.model.CardClicked

interface CardClickedPrefsInterface {
    fun clear()
    fun load(): CardClicked?
    fun save(cardClicked: CardClicked)
}
