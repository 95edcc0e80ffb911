/*
 * Indexes font icon identifiers by name and by code, so a name can be turned into its code and a
 * code can be checked for existence.
 */
package com.dranero.android.beesdsm.beessduidsm.components.fonticon.searchmaps

import com.dranero.android.beesdsm.beessduidsm.components.fonticon.FontIconIdentifiers

class SearchMaps(identifiers: Collection<FontIconIdentifiers>) {
    /**
     * When keys repeat, associateBy keeps the last identifier.
     */
    private val searchByCodeMap = identifiers.associateBy(FontIconIdentifiers::code)
    private val searchByNameMap = identifiers.associateBy(FontIconIdentifiers::name)

    fun getCodeByName(name: String): Int? {
        return searchByNameMap[name]?.code
    }

    fun isValidCode(code: Int): Boolean {
        return searchByCodeMap.containsKey(code)
    }
}
