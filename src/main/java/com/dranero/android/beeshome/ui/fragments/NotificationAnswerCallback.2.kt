package com.dranero.android.beeshome.ui.fragments

import unnamed.ActivityResultCallback
import unnamed.AppLogger

@Suppress("unused")
object NotificationAnswerCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(answer: Boolean?) {
        // Only logs the answer; a null answer is logged as "null".
        AppLogger.tag("notificationAnswer").i(answer.toString())
    }
}
