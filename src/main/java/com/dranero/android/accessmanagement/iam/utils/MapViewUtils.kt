/*
 * Connects the business-register map screen to Android state that Compose cannot read on its own.
 * rememberLifecycleEvent and GpsBroadcastReceiver each make a registration inside a
 * DisposableEffect and remove it in onDispose, so the observer or receiver lives only while the
 * calling composable stays in composition. openAppSettings leaves the app for the system settings
 * screen, and CreateMarker only draws the pointer that the map screen places over its centre.
 */
package com.dranero.android.accessmanagement.iam.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner

/** The register map's helpers: the lifecycle and GPS watchers, the app settings and the pointer. */
object MapViewUtils {

    /** The last lifecycle event of the screen hosting the composition. */
    @Composable
    fun rememberLifecycleEvent(): Lifecycle.Event {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Starts at ON_ANY, meaning no event seen yet. Adding the observer replays the events up
        // to the owner's current state, so a started screen recomposes with ON_START or ON_RESUME.
        var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
        // Keyed on the owner, so a new owner removes the old observer before one is added to the
        // new lifecycle.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, e -> event = e }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        return event
    }

    /** Calls [onChange] each time the device's location providers are switched, while in composition. */
    @Composable
    fun GpsBroadcastReceiver(onChange: () -> Unit) {
        val context = LocalContext.current
        // The receiver calls the latest onChange through this state, so a new lambda on
        // recomposition takes effect without registering the receiver again.
        val current by rememberUpdatedState(onChange)
        DisposableEffect(context) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) current()
                }
            }
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
                ContextCompat.RECEIVER_EXPORTED
            )
            // Runs on leaving composition or when the context changes, so each registration gets
            // exactly one unregister.
            onDispose { context.unregisterReceiver(receiver) }
        }
    }

    /** Opens this app's page in the system settings, where a refused permission can be granted. */
    fun openAppSettings(activity: Activity) {
        // The URI has the form package:<package name>. NEW_TASK opens the settings screen in a
        // task of its own.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The pointer over the map's centre, with its label when there is one. */
    @Composable
    fun CreateMarker(text: String?) {
        // The label box is drawn only for non-null, non-empty text. The dot is drawn either way,
        // with 4 dp of top padding.
        if (!text.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .background(Color.Black, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            ) {
                Text(text = text, color = Color.White)
            }
        }
        Box(modifier = Modifier.padding(top = 4.dp).size(16.dp).background(Color.Black, CircleShape))
    }
}
