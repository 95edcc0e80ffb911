package com.dranero.android.sdk.dataconsent.model

import com.google.gson.annotations.SerializedName
import unnamed.PurposeDisplayItem

/** The purposes and options that a successful consent-platform start answers with. */
data class PurposesAndOptionsFromOTJson(
    @SerializedName("purposes") val purposeList: List<PurposeOT>? = null,
) {
    fun purposes(): Array<PurposeOT>? = purposeList?.toTypedArray()

    /** Each purpose's name and description in [language] ("es-ar"), else in its first language. */
    fun forDisplay(language: String): List<PurposeDisplayItem>? = purposeList?.map { purpose ->
        PurposeDisplayItem(
            id = purpose.id,
            title = purpose.name[language] ?: purpose.name.values.firstOrNull().orEmpty(),
            description = purpose.description[language] ?: purpose.description.values.firstOrNull().orEmpty(),
        )
    }
}
