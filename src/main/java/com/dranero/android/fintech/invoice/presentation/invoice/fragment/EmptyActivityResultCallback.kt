package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import unnamed.ActivityResultData
import unnamed.ActivityResultListener

/**
 * Ignores every activity result; the result is neither read nor kept.
 */
object EmptyActivityResultCallback : ActivityResultListener<ActivityResultData> {

    override fun onActivityResult(result: ActivityResultData) = Unit
}
