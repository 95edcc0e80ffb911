package com.dranero.android.tapwiser

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Plays Android's part in a chain of activities under Robolectric: each activity that the one on
 * screen starts is resolved through the package manager and created in its place, while the main
 * looper runs and background work (the backend on loopback) gets real time.
 */
class ActivityChain(first: Intent) {
    init {
        // Frames follow the looper's clock (idleFor), so an endless animation (the splash's
        // spinner) does not keep an idle looper busy.
        ShadowChoreographer.setPaused(true)
    }

    var controller: ActivityController<out Activity> = create(first)
        private set
    val activity: Activity get() = controller.get()

    /** Runs until an activity of [target] is on screen (or the time is up) and returns it. */
    fun <T : Activity> runUntil(target: Class<T>, seconds: Long = 30): T? {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                controller = create(next)
                continue
            }
            if (target.isInstance(activity) && !activity.isFinishing) {
                repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
                return target.cast(activity)
            }
            Thread.sleep(50)
        }
        return null
    }

    companion object {
        /**
         * The device as the app finds it once installed: the manifest's normal permissions granted
         * and a network that is online.
         */
        fun prepareDevice(application: Application) {
            shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
            val connectivity = application.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(
                connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also {
                    shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun create(intent: Intent): ActivityController<out Activity> {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val name = intent.component?.className
            ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("No activity of this app answers $intent")
        val type = Class.forName(name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }
}
