/*
 * Adapts a file-taking callback so each converted file goes to the fragment's onConversionSuccess.
 */
package com.dranero.android.fintech.invoice.presentation.exportinvoice.fragment

import java.io.File

internal class ExportInvoiceFragmentConversionSuccessHandler(private val receiver: ExportInvoiceFragment) : (File) ->
Unit {
    override fun invoke(file: File) {
        receiver.onConversionSuccess(file)
    }
}
