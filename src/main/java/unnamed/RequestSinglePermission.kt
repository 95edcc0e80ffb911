package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] that has a single-permission contract input.
 */
class RequestSinglePermission : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        // Wraps the single permission in a one-element array, so the result arrives in the
        // multiple-permissions format that parseResult reads.
        return RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        // A non-null result makes the launcher return true straight away; null means the system
        // permission request has to be launched.
        val permissionState = if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            SynchronousResult(true)
        } else {
            null
        }

        return permissionState
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or missing result data counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResult = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

        // Only one permission was requested, so any granted entry means that permission was
        // granted; a missing array gives false.
        return grantResult?.any { it == PackageManager.PERMISSION_GRANTED } == true
    }
}
