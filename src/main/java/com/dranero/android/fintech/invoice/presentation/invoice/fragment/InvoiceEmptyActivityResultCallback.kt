package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import unnamed.ActivityResultData
import unnamed.ActivityResultListener

/**
 * Ignores every activity result; the result is neither read nor kept.
 */
object InvoiceEmptyActivityResultCallback : ActivityResultListener<ActivityResultData> {

    override fun onActivityResult(result: ActivityResultData) = Unit
}
