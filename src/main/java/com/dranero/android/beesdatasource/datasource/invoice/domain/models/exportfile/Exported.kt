package com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile

/** An invoice's file: inline ([fileBase64]) or at the file manager's URLs. */
data class Exported(
    val fileBase64: String? = null,
    val fileManagerContent: List<ExportedContainer>? = null
)

data class ExportedContainer(val url: String? = null)
