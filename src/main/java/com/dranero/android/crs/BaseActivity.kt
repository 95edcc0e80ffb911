package com.dranero.android.crs

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The support feature's activities: each shows its screen's title in its toolbar; the section's
 * activity is told when a new request has been sent from one of its screens.
 */
abstract class BaseActivity : AppCompatActivity() {

    fun setTitleOnToolbar(toolbarTitle: TextView, title: String) {
        toolbarTitle.text = title
    }

    open fun onTicketSentSuccessfully() = Unit
}
