/*
 * Logs each activity-result answer under the tag "notificationAnswer"; a null answer is logged as
 * "null".
 */
package com.dranero.android.beeshome.ui.fragments

import unnamed.ActivityResultHandler
import unnamed.AppLogger

object NotificationAnswerCallback : ActivityResultHandler<Boolean?> {
    override fun onActivityResult(answer: Boolean?) {
        AppLogger.tag("notificationAnswer").i(answer.toString())
    }
}
