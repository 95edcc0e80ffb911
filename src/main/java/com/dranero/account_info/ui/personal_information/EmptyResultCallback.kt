package com.dranero.account_info.ui.personal_information

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

// Activity result callback that ignores the result.
internal object EmptyResultCallback : ActivityResultCallback<ActivityResult> {
	/**
	 * Returns Unit for every result, so the launcher's outcome is dropped.
	 */
	override fun onActivityResult(result: ActivityResult) = Unit
}
