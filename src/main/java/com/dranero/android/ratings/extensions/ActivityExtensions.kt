/*
 * Activity helpers for menu callbacks and status bar styling. invokeBlockAndReturnTrue runs a
 * block and then returns true, so it can be the result of a Boolean-returning handler;
 * consumeAndFinish uses it to close the activity. tintMenuIcons and applyStatusBarColor both
 * depend on FeatureManager.isTintIconsActive(): when it is on, menu icons take one color resource
 * and the status bar turns white with dark icons. When it is off, icons are left as they are and
 * the bar uses rms_status_bar.
 */
package com.dranero.android.ratings.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.Menu
import android.view.View
import android.view.WindowInsetsController
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.content.ContextCompat
import unnamed.FeatureManager
import unnamed.SystemInfo
import unnamed.R

internal fun Activity.invokeBlockAndReturnTrue(block: () -> Unit): Boolean {
    block()
    return true
}

/**
 * Finishes the current activity and returns true
 */
internal fun Activity.consumeAndFinish(): Boolean = this.invokeBlockAndReturnTrue { this.finish() }

internal fun Activity.tintMenuIcons(menu: Menu): Boolean {
    if (FeatureManager.isTintIconsActive()) {
        val menuSize = menu.size()
        for (i in 0 until menuSize) {
            val item = menu.getItem(i)
            // mutate() gives this item its own drawable state, so the filter does not spread to
            // other users of the same resource; items without an icon are skipped.
            val drawable = item.icon?.mutate()
            drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.rms_title_appbar_menu),
                BlendModeCompat.SRC_IN
            )
        }
    }
    // Returns true whether or not the flag is on.
    return true
}
@SuppressLint("InlinedApi")
internal fun Activity.applyStatusBarColor() {
    // The white bar needs both the flag and an OS version at least SystemInfo.minimumVersion().
    val statusBarColor = if (FeatureManager.isTintIconsActive() && SystemInfo.osVersion() >= SystemInfo.minimumVersion()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true)
            // Passing the same flag as value and mask turns on only the light-status-bar bit.
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            // This assignment replaces any other systemUiVisibility flags already set.
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        Color.WHITE
    } else {
        ContextCompat.getColor(this, R.color.rms_status_bar)
    }

    window.statusBarColor = statusBarColor
}
