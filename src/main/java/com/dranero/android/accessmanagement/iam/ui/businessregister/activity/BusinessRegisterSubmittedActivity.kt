/*
 * Shows a fixed confirmation screen, built in Compose, after the register's map step submits: a
 * title, a message and a close button, stacked in the middle of the screen.
 */
package com.dranero.android.accessmanagement.iam.ui.businessregister.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranero.android.tapwiser.argentina.R

/** Tells the user that their business registration was sent for review; the button closes it. */
class BusinessRegisterSubmittedActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The three items are 16 dp apart and centred as a group both ways, inside a 24 dp
            // margin on every side.
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.business_register_submitted_title))
                Text(stringResource(R.string.business_register_submitted_message))
                // NBRActivity finishes right after it opens this screen, so closing it returns to
                // the screen that opened the register.
                Button(onClick = { finish() }) { Text(stringResource(R.string.business_register_submitted_close)) }
            }
        }
    }
}
