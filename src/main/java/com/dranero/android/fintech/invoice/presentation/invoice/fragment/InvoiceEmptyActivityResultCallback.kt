/*
 * Supplies an activity-result callback that discards whatever result it gets, for launchers whose
 * outcome needs no handling.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

object InvoiceEmptyActivityResultCallback : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) = Unit
}
