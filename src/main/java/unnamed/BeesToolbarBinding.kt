package unnamed

import com.dranero.android.beesdsm.components.toolbar.BeesToolbar

/** A screen that takes the toolbar: its back button while the screen is started. */
fun BeesToolbar.bind() = setBackButtonVisible(true)

fun BeesToolbar.unbind() = setBackButtonVisible(false)
