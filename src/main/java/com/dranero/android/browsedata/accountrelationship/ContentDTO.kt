/*
 * Parcelable response wrapper holding the relationships list under the JSON key "content".
 */
package com.dranero.android.browsedata.accountrelationship

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentDTO(
    @SerializedName("content")
    val content: List<AccountRelationshipsDTO> = emptyList()
) : Parcelable
