package com.dranero.android.checkout

import android.content.Context
import android.os.Looper
import com.dranero.android.tapwiser.argentina.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/** Idles the main looper until [value] gives something, for at most [seconds]. */
fun <T> waitFor(what: String, seconds: Long = 40, value: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("$what did not come within $seconds s")
}

/**
 * The app's remote-config defaults, [configs] put first in the checkout configuration's configs and its
 * delivery windows asked at [deliveryWindows].
 */
fun checkoutConfigs(context: Context, configs: String, deliveryWindows: String = "delivery-windows") {
    val parser = context.resources.getXml(R.xml.remote_config_defaults)
    val defaults = mutableMapOf<String, Any>()
    var key: String? = null
    var tag: String? = null
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> tag = parser.name
            XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") defaults[key!!] = parser.text
            XmlPullParser.END_TAG -> tag = null
        }
    }
    defaults["checkout_configuration"] = (defaults["checkout_configuration"] as String)
        .replace("\"configs\": {", "\"configs\": {$configs")
        .replace("\"deliveryWindows\": \"delivery-windows\"", "\"deliveryWindows\": \"$deliveryWindows\"")
    FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults)
}
