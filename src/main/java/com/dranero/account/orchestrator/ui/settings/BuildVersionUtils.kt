package com.dranero.account.orchestrator.ui.settings

import android.content.Context

/** The app's version as the settings page shows it. */
class BuildVersionUtils(private val context: Context) {
    fun versionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
