package com.dranero.android.beesproductspage

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import unnamed.BrowseFlags
import java.time.Duration

/**
 * The app started with a browse configuration without `hexaDsmEnabled` (the Compose browse screens
 * off), as a country's configuration may give, with [configs] (JSON members) in its place: the main screen's nav host.
 */
fun AppStartRule.startClassicBrowse(configs: String = ""): NavHostFragment {
    val defaults = remoteConfigDefaults(application)
    defaults["browse_configuration_bees"] = (defaults["browse_configuration_bees"] as String).replace("\"hexaDsmEnabled\": true, ", configs)
    val applied = FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
    while (!applied.isComplete) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    val main = launch().runUntil(MainActivity::class.java)!!
    assertFalse(koin.get<BrowseFlags>().isComposeEnabled())
    return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
}

/** Idles the main looper until [condition] holds, for at most 20 s. */
fun awaitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}
