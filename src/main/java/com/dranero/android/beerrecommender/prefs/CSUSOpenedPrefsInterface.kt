/*
 * Stores, reads and clears, per account and vendor, the cross-sell popup's last opening time.
 */
package com.dranero.android.beerrecommender.prefs

import com.dranero.android.beerrecommender.model.CSUSOpened

interface CSUSOpenedPrefsInterface {
    fun clear(accountId: String, vendorId: String)
    fun load(accountId: String, vendorId: String): CSUSOpened
    fun save(csusOpened: CSUSOpened)
}
