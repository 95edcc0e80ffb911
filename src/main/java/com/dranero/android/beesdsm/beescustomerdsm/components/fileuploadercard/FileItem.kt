package com.dranero.android.beesdsm.beescustomerdsm.components.fileuploadercard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file picked for upload: its [name], its size as shown ([size], e.g. "1.2 MB") and where it
 * is ([uri]), whose picture the card shows. Parcelable, so a saved list of files survives.
 */
@Parcelize
data class FileItem(
    val name: String,
    val size: String? = null,
    val uri: String? = null,
) : Parcelable
