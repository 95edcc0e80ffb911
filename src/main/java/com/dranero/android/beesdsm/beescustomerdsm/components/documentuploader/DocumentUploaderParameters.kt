package com.dranero.android.beesdsm.beescustomerdsm.components.documentuploader

import com.dranero.android.beesdsm.beescustomerdsm.components.fileuploadercard.FileItem
import com.dranero.android.beesdsm.components.hexadsm.alerts.compose.attrs.AlertType

/**
 * What a document uploader shows: its title [text], the files uploaded so far ([fileList]; null
 * when the uploader keeps none of its own), the browse button's [buttonText], the zoom buttons'
 * [zoomTitle], an alert ([alertType] and [alertMessage], shown when both are set) and the id its
 * test tags are built from ([uploaderId]).
 */
data class DocumentUploaderParameters(
    val text: String,
    val fileList: List<FileItem>?,
    val buttonText: String?,
    val zoomTitle: String,
    val alertType: AlertType? = null,
    val alertMessage: String? = null,
    val uploaderId: String? = null,
)
