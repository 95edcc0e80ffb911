package com.dranero.android.crs

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dranero.android.crs.R
import androidx.appcompat.app.AppCompatActivity

/**
 * The support feature's activities: each shows its screen's title in its toolbar; the section's
 * activity is told when a new request has been sent from one of its screens.
 */
abstract class BaseActivity : AppCompatActivity() {

    fun setTitleOnToolbar(toolbarTitle: TextView, title: String) {
        toolbarTitle.text = title
    }

    /**
     * The screen's toolbar (the one holding its `toolbarTitle`) as the action bar, with [title] and
     * the up arrow.
     */
    fun setupToolbar(title: String) {
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        setSupportActionBar(toolbarTitle.parent as Toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        setTitleOnToolbar(toolbarTitle, title)
    }

    fun clickBackToolbar(onBack: () -> Unit) {
        (findViewById<TextView>(R.id.toolbarTitle).parent as Toolbar).setNavigationOnClickListener { onBack() }
    }

    open fun onTicketSentSuccessfully() = Unit
}
