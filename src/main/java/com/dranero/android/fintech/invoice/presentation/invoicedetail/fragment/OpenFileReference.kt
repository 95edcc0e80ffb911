package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.Context
import java.io.File
import unnamed.ContextExtensions

/**
 * ContextExtensions.openFile with its context bound: called with a file, it opens it.
 */
internal class OpenFileReference(private val receiver: Any?) : (File) -> Unit {
    override fun invoke(file: File) {
        // The receiver must be a Context, or this cast throws ClassCastException.
        ContextExtensions.openFile(receiver as Context, file)
    }
}
