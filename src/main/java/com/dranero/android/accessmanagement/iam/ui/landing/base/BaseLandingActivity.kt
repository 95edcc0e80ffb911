package com.dranero.android.accessmanagement.iam.ui.landing.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the sign-in landing screens.
 */
abstract class BaseLandingActivity : AppCompatActivity() {

    /** Posted on the event bus when the network's name resolution fails; the app shows its alert. */
    class NetworkDNSPopupError(val context: Context)
}
