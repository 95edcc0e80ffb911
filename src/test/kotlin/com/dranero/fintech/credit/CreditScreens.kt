package com.dranero.fintech.credit

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dranero.android.tapwiser.AppStartRule
import com.dranero.android.tapwiser.argentina.R
import com.dranero.android.tapwiser.remoteConfigDefaults
import com.dranero.android.tapwiser.ui.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import unnamed.AppNavigationActions
import java.time.Duration

/** The main screen, then the credit graph through the app's credit action (what My Account's credit entry opens). */
fun AppStartRule.openCredit(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    val navController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    navController.navigate(AppNavigationActions.actionOpenCredit(null))
    return main to navController
}

/**
 * The app's remote-config defaults with `credit_configuration`'s [flags] (e.g. `"isRedesignedScreenEnabled": false`)
 * set in place of the defaults' values, waiting until remote config reads them.
 */
fun AppStartRule.creditFlags(vararg flags: Pair<String, Any>) {
    val defaults = remoteConfigDefaults(application)
    val credit = JsonParser.parseString(defaults.getValue("credit_configuration") as String).asJsonObject
    val configs = credit.getAsJsonObject("prod").getAsJsonObject("configs")
    flags.forEach { (name, value) -> configs.add(name, Gson().toJsonTree(value)) }
    defaults["credit_configuration"] = credit.toString()
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.setDefaultsAsync(defaults)
    val end = System.currentTimeMillis() + 10_000
    while (remoteConfig.getString("credit_configuration") != credit.toString() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The app's main screen, started (for flags set before the credit graph opens). */
fun AppStartRule.main(): Pair<FragmentActivity, NavController> {
    val main = launch().runUntil(MainActivity::class.java)!! as FragmentActivity
    return main to (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
}

/** The fragment of type [T] the activity shows, once its view is there. */
inline fun <reified T : Fragment> FragmentActivity.awaitFragment(): T = awaitFragment(T::class.java)

fun <T : Fragment> FragmentActivity.awaitFragment(type: Class<T>): T {
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        supportFragmentManager.all().filterIsInstance(type).firstOrNull { it.view != null }?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    error("no ${type.simpleName} shown")
}

/** Idles the main looper until [value] gives something (10 s at most). */
fun <T : Any> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        value()?.let { return it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    return value() ?: throw AssertionError("timed out")
}
