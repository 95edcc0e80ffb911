package com.dranero.android.fintech.invoice.presentation.invoicedetail.fragment

import android.content.Context
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ContextExtensions

/**
 * A callable reference of arity 1 to ContextExtensions.openFile, with the first argument bound to
 * receiver.
 */
internal class OpenFileReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    ContextExtensions::class.java,
    "openFile",
    "openFile(Landroid/content/Context;Ljava/io/File;)V",
    1
), Function1<File, Unit> {
    override fun invoke(p1: File) {
        // The receiver must be a Context, or this cast throws ClassCastException.
        ContextExtensions.openFile(receiver as Context, p1)
    }
}
