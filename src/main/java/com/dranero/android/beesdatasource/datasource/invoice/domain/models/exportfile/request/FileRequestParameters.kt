package com.dranero.android.beesdatasource.datasource.invoice.domain.models.exportfile.request

/** The file of one invoice, for a purpose (how the file manager keeps it), if any. */
data class FileRequestParameters(val id: String, val purpose: String? = null)
