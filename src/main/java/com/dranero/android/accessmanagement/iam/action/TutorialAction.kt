package com.dranero.android.accessmanagement.iam.action

import android.app.Activity

/** Opens the app's tutorial for a signed-in user. */
interface TutorialAction {
    fun openTutorial(activity: Activity)
}
