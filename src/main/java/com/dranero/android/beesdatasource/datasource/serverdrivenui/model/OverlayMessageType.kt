/*
 * Gson maps the lowercase JSON strings to these constants; an unknown string gives null.
 */
package com.dranero.android.beesdatasource.datasource.serverdrivenui.model

import com.google.gson.annotations.SerializedName

/** How an [OverlayMessage] is shown. */
enum class OverlayMessageType {
    @SerializedName("dialog")
    DIALOG,

    @SerializedName("banner")
    BANNER,

    @SerializedName("snackbar")
    SNACKBAR
}
